/*
 * Plain data holder with an id and account_name. LoginActivity stores it in App as the local user
 * after a successful login.
 */
package com.raltedex.dc.model;

/**
 * The merchant account that dologin returns.
 */
public class AccountInfoModel
{
	private int id;
	private String account_name;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getAccount_name()
	{
		return account_name;
	}

	public void setAccount_name(String account_name)
	{
		this.account_name = account_name;
	}
}

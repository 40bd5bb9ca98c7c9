/*
 * Carries one AccountInfoModel on top of what BaseActModel already holds, read and replaced
 * through a plain getter and setter.
 */
package com.raltedex.dc.model;

import com.raltedex.model.BaseActModel;

public class BizUserCtlDoLoginActModel extends BaseActModel
{
	private AccountInfoModel account_info;

	public AccountInfoModel getAccount_info() {
		return account_info;
	}

	public void setAccount_info(AccountInfoModel account_info) {
		this.account_info = account_info;
	}

}

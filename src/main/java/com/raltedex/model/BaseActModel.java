/*
 * Common fields of a parsed server answer: a status code and an info message, plus a page title
 * that Gson leaves out because the field is transient.
 */
package com.raltedex.model;

public class BaseActModel
{

	private int status;
	private String info;
	/** transient: gson refuses a class whose subclass declares the same field (Dc_bizIndexModel) */
	private transient String page_title;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getInfo()
	{
		return info;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	/**
	 * Stays null after Gson parsing unless set by hand.
	 */
	public String getPage_title()
	{
		return page_title;
	}

	public void setPage_title(String page_title)
	{
		this.page_title = page_title;
	}

}

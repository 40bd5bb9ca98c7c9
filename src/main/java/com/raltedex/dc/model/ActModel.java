/*
 * Plain getter/setter holder: a display name, ctl and act strings like the ones LoginActivity
 * passes to RequestModel.putCtl and putAct, an id, and has_reason kept as an int rather than a
 * boolean.
 */
package com.raltedex.dc.model;

/**
 * One action the server offers for an order's state; has_reason 1 asks for a close reason first.
 */
public class ActModel
{
	private String name;
	private String ctl;
	private String act;
	private int id;
	private int has_reason;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCtl()
	{
		return ctl;
	}

	public void setCtl(String ctl)
	{
		this.ctl = ctl;
	}

	public String getAct()
	{
		return act;
	}

	public void setAct(String act)
	{
		this.act = act;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getHas_reason()
	{
		return has_reason;
	}

	public void setHas_reason(int has_reason)
	{
		this.has_reason = has_reason;
	}
}

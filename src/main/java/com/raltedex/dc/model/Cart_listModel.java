/*
 * Plain data holder for one dish line. num and total_price are kept as strings, so any arithmetic
 * on them needs parsing first. table_time_format is a string too.
 */
package com.raltedex.dc.model;

/**
 * One dish of an order.
 */
public class Cart_listModel
{
	private String name;
	private String num;
	private String total_price;
	private String table_time_format;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getNum()
	{
		return num;
	}

	public void setNum(String num)
	{
		this.num = num;
	}

	public String getTotal_price()
	{
		return total_price;
	}

	public void setTotal_price(String total_price)
	{
		this.total_price = total_price;
	}

	public String getTable_time_format()
	{
		return table_time_format;
	}

	public void setTable_time_format(String table_time_format)
	{
		this.table_time_format = table_time_format;
	}
}

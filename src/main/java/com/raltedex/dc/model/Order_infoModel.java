/*
 * Pairs two int order counts with a location, which is given both as a name string and as a
 * Location_infoModel.
 */
package com.raltedex.dc.model;

public class Order_infoModel
{
	/**
	 * The counts are ints and read 0 until set. location_name and location_info are set
	 * independently, so nothing keeps the name matching the object.
	 */
	private int dc_order_count;
	private Location_infoModel location_info;
	private int rc_order_count;
	private String location_name;

	public int getDc_order_count()
	{
		return dc_order_count;
	}

	public void setDc_order_count(int dc_order_count)
	{
		this.dc_order_count = dc_order_count;
	}

	public int getRc_order_count()
	{
		return rc_order_count;
	}

	public void setRc_order_count(int rc_order_count)
	{
		this.rc_order_count = rc_order_count;
	}

	public String getLocation_name()
	{
		return location_name;
	}

	public void setLocation_name(String location_name)
	{
		this.location_name = location_name;
	}

	public Location_infoModel getLocation_info()
	{
		return location_info;
	}

	public void setLocation_info(Location_infoModel location_info)
	{
		this.location_info = location_info;
	}
}

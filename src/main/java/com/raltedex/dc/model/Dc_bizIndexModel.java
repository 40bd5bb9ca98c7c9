/*
 * Extends BaseActModel with a page title, a money string, order and opening-time lists and one
 * location object. Each is stored and returned by reference, with no checks or copying.
 */
package com.raltedex.dc.model;

import com.raltedex.model.BaseActModel;

import java.util.List;

public class Dc_bizIndexModel extends BaseActModel
{
	private String page_title;
	private String unbalance_money;
	private List<Order_infoModel> order_info;
	private Location_infoModel location_info;
	private List<Open_time_infoModel> open_time_info;

	/**
	 * Because this overrides the BaseActModel accessor, code holding this object as a BaseActModel
	 * reads and writes this class's own page_title field.
	 */
	@Override
	public String getPage_title()
	{
		return page_title;
	}

	@Override
	public void setPage_title(String page_title)
	{
		this.page_title = page_title;
	}

	public String getUnbalance_money()
	{
		return unbalance_money;
	}

	public void setUnbalance_money(String unbalance_money)
	{
		this.unbalance_money = unbalance_money;
	}

	public List<Order_infoModel> getOrder_info()
	{
		return order_info;
	}

	public void setOrder_info(List<Order_infoModel> order_info)
	{
		this.order_info = order_info;
	}

	public Location_infoModel getLocation_info()
	{
		return location_info;
	}

	public void setLocation_info(Location_infoModel location_info)
	{
		this.location_info = location_info;
	}

	public List<Open_time_infoModel> getOpen_time_info() {
		return open_time_info;
	}

	public void setOpen_time_info(List<Open_time_infoModel> open_time_info) {
		this.open_time_info = open_time_info;
	}
}

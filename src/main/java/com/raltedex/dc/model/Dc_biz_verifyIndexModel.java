/*
 * Adds a single list of Location_listModel to BaseActModel. The setter keeps the caller's list
 * itself, and the field stays null until set.
 */
package com.raltedex.dc.model;

import com.raltedex.model.BaseActModel;

import java.util.List;

public class Dc_biz_verifyIndexModel extends BaseActModel
{
	private List<Location_listModel> location_list;

	public List<Location_listModel> getLocation_list()
	{
		return location_list;
	}

	public void setLocation_list(List<Location_listModel> location_list)
	{
		this.location_list = location_list;
	}
}

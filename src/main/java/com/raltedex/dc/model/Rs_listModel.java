/*
 * Same shape as Menu_listModel: one cart_list of Cart_listModel entries, null until set.
 */
package com.raltedex.dc.model;

import java.util.List;

/**
 * The reserved tables of an order.
 */
public class Rs_listModel
{
	private List<Cart_listModel> cart_list;

	public List<Cart_listModel> getCart_list()
	{
		return cart_list;
	}

	public void setCart_list(List<Cart_listModel> cart_list)
	{
		this.cart_list = cart_list;
	}
}

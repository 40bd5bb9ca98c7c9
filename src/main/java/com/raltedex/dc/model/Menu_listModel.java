/*
 * Wraps a list of Cart_listModel dish lines; the list stays null until it is set.
 */
package com.raltedex.dc.model;

import java.util.List;

/**
 * The dishes added to a reservation.
 */
public class Menu_listModel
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

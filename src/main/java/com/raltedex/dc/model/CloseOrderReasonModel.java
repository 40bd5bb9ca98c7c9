/*
 * Holds one reason text, set once in the constructor and shown by CloseOrderAdapter_dc.
 */
package com.raltedex.dc.model;

/**
 * A preset reason for closing an order.
 */
public class CloseOrderReasonModel
{
	private String reason;

	public CloseOrderReasonModel(String reason)
	{
		this.reason = reason;
	}

	public String getReason()
	{
		return reason;
	}
}

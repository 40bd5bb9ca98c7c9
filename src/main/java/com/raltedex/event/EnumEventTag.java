/*
 * Event tags. valueOf(int) maps an ordinal to its tag and returns null outside the range; for
 * example, 1 gives RESERVATION_ORDER_DC and 3 gives null.
 */
package com.raltedex.event;

public enum EnumEventTag
{
	TAKEAWAY_ORDER_DC, RESERVATION_ORDER_DC, CLOSE_ORDER_DC;

	public static EnumEventTag valueOf(int index)
	{
		EnumEventTag[] values = values();
		if (index >= 0 && index < values.length)
		{
			return values[index];
		}
		return null;
	}
}

// Small stand-in for the SD event bus's SDBaseEvent, written for this project because that library is not served here.
package com.sunday.eventbus;

public class SDBaseEvent
{
	private int mTagInt;

	public SDBaseEvent(int tagInt)
	{
		this.mTagInt = tagInt;
	}

	public int getTagInt()
	{
		return mTagInt;
	}
}

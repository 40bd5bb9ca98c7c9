// Small stand-in for the SD event bus's SDEventManager, written for this project because that library is not served here.
// It hands on to greenrobot EventBus 2.4.0, which calls onEventMainThread(SDBaseEvent) on registered objects.
package com.sunday.eventbus;

import de.greenrobot.event.EventBus;

public class SDEventManager
{

	public static void post(int tagInt)
	{
		EventBus.getDefault().post(new SDBaseEvent(tagInt));
	}

	public static void register(Object subscriber)
	{
		if (!EventBus.getDefault().isRegistered(subscriber))
		{
			EventBus.getDefault().register(subscriber);
		}
	}

	public static void unregister(Object subscriber)
	{
		EventBus.getDefault().unregister(subscriber);
	}

}

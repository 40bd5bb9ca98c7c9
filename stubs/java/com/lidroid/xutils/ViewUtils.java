// Small stand-in for xUtils 2's ViewUtils, written for this project because xUtils 2 is not served here.
package com.lidroid.xutils;

import java.lang.reflect.Field;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

public class ViewUtils
{

	public static void inject(Activity activity)
	{
		inject(activity, activity, null);
	}

	public static void inject(Object handler, View view)
	{
		inject(handler, null, view);
	}

	private static void inject(Object handler, Activity activity, View view)
	{
		for (Class<?> clazz = handler.getClass(); clazz != null; clazz = clazz.getSuperclass())
		{
			for (Field field : clazz.getDeclaredFields())
			{
				// Only @ViewInject fields are filled, while xUtils 2 also binds its event
				// annotations such as @OnClick on methods.
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject == null)
				{
					continue;
				}
				View found = activity != null ? activity.findViewById(viewInject.value()) : view.findViewById(viewInject.value());
				field.setAccessible(true);
				try
				{
					field.set(handler, found);
				} catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
	}

}

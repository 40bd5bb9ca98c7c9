/*
 * Shows a toast on the application context from App.getApp(), so callers need no activity; the
 * one-argument form uses the short duration.
 */
package com.raltedex.library.utils;

import android.widget.Toast;

import com.raltedex.application.App;

public class SDToast
{

	public static void showToast(String text)
	{
		showToast(text, Toast.LENGTH_SHORT);
	}

	public static void showToast(String text, int duration)
	{
		Toast.makeText(App.getApp(), text, duration).show();
	}

}

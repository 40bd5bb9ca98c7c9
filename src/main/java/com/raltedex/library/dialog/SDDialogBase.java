/*
 * Dialog base using a light dialog theme with no action bar. The no-argument constructor attaches
 * it to App's current activity, so that activity must exist when the dialog is built.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.raltedex.application.App;

public class SDDialogBase extends Dialog
{

	protected Activity mActivity;

	public SDDialogBase()
	{
		this(App.getApp().getCurrentActivity());
	}

	public SDDialogBase(Activity activity)
	{
		super(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
		this.mActivity = activity;
	}

	public void padding(int left, int top, int right, int bottom)
	{
		getWindow().getDecorView().setPadding(left, top, right, bottom);
	}

	/**
	 * 全宽显示在底部
	 */
	public void showBottom()
	{
		show();
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

}

/*
 * Keeps at most one progress dialog. showProgressDialog first dismisses any open one, then shows a
 * new one on App's current activity, or shows nothing when that activity is missing or finishing.
 * dismissProgressDialog always drops the reference.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.raltedex.application.App;

/**
 * 全局唯一的进度dialog
 */
public class SDDialogManager
{

	private static ProgressDialog mProgressDialog;

	public static void showProgressDialog(String msg)
	{
		dismissProgressDialog();
		Activity activity = App.getApp().getCurrentActivity();
		if (activity == null || activity.isFinishing())
		{
			return;
		}
		mProgressDialog = new ProgressDialog(activity);
		mProgressDialog.setMessage(msg);
		mProgressDialog.show();
	}

	public static void dismissProgressDialog()
	{
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
		mProgressDialog = null;
	}

}

/*
 * Application singleton that records every created activity in creation order and tracks the
 * current one from the create and resume callbacks. Dialogs and the progress dialog use
 * getCurrentActivity as their owner. It also holds the logged-in account that the login screen
 * sets. getApp returns null until onCreate has run.
 */
package com.raltedex.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.dc.model.AccountInfoModel;

import java.util.ArrayList;
import java.util.List;

public class App extends Application implements Application.ActivityLifecycleCallbacks
{

	private static App mApp = null;

	public Intent mPushIntent;

	private AccountInfoModel mLocalUser;
	private List<Activity> mListActivity = new ArrayList<Activity>();
	private Activity mCurrentActivity;

	public static App getApp()
	{
		return mApp;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		mApp = this;
		registerActivityLifecycleCallbacks(this);
	}

	public Activity getCurrentActivity()
	{
		return mCurrentActivity;
	}

	public AccountInfoModel getmLocalUser()
	{
		return mLocalUser;
	}

	public void setmLocalUser(AccountInfoModel localUser)
	{
		this.mLocalUser = localUser;
	}

	/**
	 * 清除登录的账户
	 */
	public void clearAppsLocalUserModel()
	{
		mLocalUser = null;
	}

	/**
	 * 关闭所有界面
	 */
	public void exitApp(boolean isBackground)
	{
		// Iterates over a copy so that onActivityDestroyed removing entries cannot disturb the
		// loop.
		for (Activity activity : new ArrayList<Activity>(mListActivity))
		{
			activity.finish();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		mListActivity.add(activity);
		mCurrentActivity = activity;
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		mCurrentActivity = activity;
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		mListActivity.remove(activity);
		if (mCurrentActivity == activity)
		{
			// Falls back to the most recently created activity still alive, or to null when none
			// is left. For example, destroying C from [A, B, C] makes B current.
			mCurrentActivity = mListActivity.isEmpty() ? null : mListActivity.get(mListActivity.size() - 1);
		}
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}

}

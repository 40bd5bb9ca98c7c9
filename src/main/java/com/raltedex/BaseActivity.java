/*
 * Base for the app's activities, tying each one to SDEventManager from onCreate to onDestroy so
 * events reach onEventMainThread, which subclasses override. setContentView can put an SDTitle bar
 * above the layout, then runs ViewUtils.inject, so annotated fields are filled only after it
 * returns.
 */
package com.raltedex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.raltedex.constant.Constant;
import com.raltedex.customview.SDTitle;
import com.raltedex.library.utils.SDFragmentManager;
import com.sunday.eventbus.SDBaseEvent;
import com.sunday.eventbus.SDEventManager;

public class BaseActivity extends Activity implements View.OnClickListener
{

	/**
	 * Null unless setContentView ran while the title type was TITLE.
	 */
	protected SDTitle mTitle;

	private Constant.TitleType mTitleType;
	private SDFragmentManager mFragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SDEventManager.register(this);
	}

	public void setmTitleType(Constant.TitleType titleType)
	{
		this.mTitleType = titleType;
	}

	@Override
	public void setContentView(int layoutResID)
	{
		// The type is read at this moment, so setmTitleType must be called before setContentView.
		if (mTitleType == Constant.TitleType.TITLE)
		{
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			mTitle = new SDTitle(this);
			root.addView(mTitle);
			getLayoutInflater().inflate(layoutResID, root);
			super.setContentView(root);
		} else
		{
			super.setContentView(layoutResID);
		}
		// Runs after the content is set in both branches, because injection looks up views that
		// must already exist.
		ViewUtils.inject(this);
	}

	public SDFragmentManager getSDFragmentManager()
	{
		if (mFragmentManager == null)
		{
			mFragmentManager = new SDFragmentManager(getFragmentManager());
		}
		return mFragmentManager;
	}

	public void onEventMainThread(SDBaseEvent event)
	{
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	protected void onDestroy()
	{
		SDEventManager.unregister(this);
		super.onDestroy();
	}

}

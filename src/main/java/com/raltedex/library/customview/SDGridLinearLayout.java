/*
 * Vertical LinearLayout that shows every item of a BaseAdapter as a child, with no recycling. Each
 * data change rebuilds all children by calling getView with no convert view. setAdapter moves the
 * observer from the old adapter to the new one, so only one adapter drives the layout.
 */
package com.raltedex.library.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 每个item一个子view，竖直排列
 */
public class SDGridLinearLayout extends LinearLayout
{

	private BaseAdapter mAdapter;

	private DataSetObserver mObserver = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			createItems();
		}
	};

	public SDGridLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(BaseAdapter adapter)
	{
		if (mAdapter != null)
		{
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		createItems();
	}

	public BaseAdapter getAdapter()
	{
		return mAdapter;
	}

	private void createItems()
	{
		removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++)
		{
			addView(mAdapter.getView(i, null, this));
		}
	}

}

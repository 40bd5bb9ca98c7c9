/*
 * Makes a group of SDViewBase tabs act as one choice. setItems gives each tab a click listener
 * that calls setSelectIndex with its index. That call selects the tab, deselects all others and,
 * when notify is true, tells the listener. setItems must run before setSelectIndex, and an index
 * outside the array deselects every tab.
 */
package com.raltedex.library.customview;

import android.view.View;

/**
 * 管理一组tab的选中状态
 */
public class SDViewNavigatorManager
{

	private SDViewBase[] mItems;
	private SDViewNavigatorManagerListener mListener;

	public void setmListener(SDViewNavigatorManagerListener listener)
	{
		this.mListener = listener;
	}

	public void setItems(SDViewBase[] items)
	{
		this.mItems = items;
		for (int i = 0; i < items.length; i++)
		{
			final int index = i;
			items[i].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setSelectIndex(index, v, true);
				}
			});
		}
	}

	public void setSelectIndex(int index, View v, boolean notify)
	{
		for (int i = 0; i < mItems.length; i++)
		{
			mItems[i].setSelectedState(i == index);
		}
		if (notify && mListener != null)
		{
			mListener.onItemClick(v, index);
		}
	}

	public interface SDViewNavigatorManagerListener
	{
		public void onItemClick(View v, int index);
	}

}

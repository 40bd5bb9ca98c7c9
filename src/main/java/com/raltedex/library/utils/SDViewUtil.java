/*
 * Two view helpers: refreshing an adapter's backing list with a page of results, and converting dp
 * to pixels with the application's screen density.
 */
package com.raltedex.library.utils;

import android.widget.BaseAdapter;

import com.raltedex.application.App;

import java.util.List;

public class SDViewUtil
{

	/**
	 * 加载更多时追加，否则替换list的内容
	 */
	public static <T> void updateAdapterByList(List<T> list, List<T> newList, BaseAdapter adapter, boolean isLoadMore)
	{
		// list must be the very list the adapter reads, and the notify below runs even when
		// newList is null.
		if (!isLoadMore)
		{
			list.clear();
		}
		if (newList != null)
		{
			list.addAll(newList);
		}
		adapter.notifyDataSetChanged();
	}

	public static int dp2px(float dp)
	{
		// Adding 0.5 before the int cast rounds: 3 dp at density 1.5 gives 4.5 + 0.5, cast to 5.
		return (int) (dp * App.getApp().getResources().getDisplayMetrics().density + 0.5f);
	}

}

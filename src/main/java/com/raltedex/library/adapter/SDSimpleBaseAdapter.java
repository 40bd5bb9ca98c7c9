/*
 * Base list adapter over a List<T>. getView inflates the subclass's layout only when no view is
 * recycled, then always calls bindData, so bindData must reset every part of the row it changes.
 * updateData swaps the list and removeItem edits it, and both redraw. getViewUpdate and updateItem
 * rebind one recorded row in place.
 */
package com.raltedex.library.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SDSimpleBaseAdapter<T> extends BaseAdapter
{

	protected List<T> mListModel;
	protected Activity mActivity;
	protected LayoutInflater mInflater;

	private SparseArray<View> mViewUpdate = new SparseArray<View>();
	private ViewGroup mParentUpdate;

	public SDSimpleBaseAdapter(List<T> listModel, Activity activity)
	{
		this.mListModel = listModel;
		this.mActivity = activity;
		this.mInflater = LayoutInflater.from(activity);
	}

	public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

	public abstract void bindData(int position, View convertView, ViewGroup parent, T model);

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = mInflater.inflate(getLayoutId(position, convertView, parent), parent, false);
		}
		bindData(position, convertView, parent, getItem(position));
		return convertView;
	}

	public <V extends View> V get(int id, View convertView)
	{
		return convertView.findViewById(id);
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, but getItem and removeItem still need a real list.
		if (mListModel == null)
		{
			return 0;
		}
		return mListModel.size();
	}

	@Override
	public T getItem(int position)
	{
		return mListModel.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public List<T> getData()
	{
		return mListModel;
	}

	public void updateData(List<T> listModel)
	{
		this.mListModel = listModel;
		notifyDataSetChanged();
	}

	public void removeItem(int position)
	{
		mListModel.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * 记录position对应的view，供updateItem刷新
	 */
	public void getViewUpdate(int position, View convertView, ViewGroup parent)
	{
		mViewUpdate.put(position, convertView);
		// Keeps only the last parent seen, which updateItem passes back to getView.
		mParentUpdate = parent;
	}

	/**
	 * 只刷新position对应的view
	 */
	public void updateItem(int position)
	{
		View view = mViewUpdate.get(position);
		if (view != null)
		{
			// Rebinds the recorded view through getView; since the view is not null, no inflation
			// happens.
			getView(position, view, mParentUpdate);
		}
	}

}

/*
 * Base for fragments. onCreateView saves the inflater and container, asks the subclass for its
 * view, injects annotated fields, registers for events, and only then calls init, so init can use
 * injected views. onDestroyView unregisters, so events stop once the view is gone.
 */
package com.raltedex.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.sunday.eventbus.SDBaseEvent;
import com.sunday.eventbus.SDEventManager;

public abstract class BaseFragment extends Fragment implements View.OnClickListener
{

	private LayoutInflater mInflater;
	private ViewGroup mContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mInflater = inflater;
		mContainer = container;
		View view = onCreateContentView(inflater, container, savedInstanceState);
		ViewUtils.inject(this, view);
		SDEventManager.register(this);
		init();
		return view;
	}

	protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected View setContentView(int layoutId)
	{
		// Uses the inflater and container saved in onCreateView, so it works only from
		// onCreateContentView onward. attachToRoot is false because the fragment framework
		// attaches the returned view itself.
		return mInflater.inflate(layoutId, mContainer, false);
	}

	/**
	 * 界面创建并注入后调用
	 */
	protected void init()
	{
	}

	public void onEventMainThread(SDBaseEvent event)
	{
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void onDestroyView()
	{
		SDEventManager.unregister(this);
		super.onDestroyView();
	}

}

package com.raltedex.library.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.SparseArray;

/**
 * Switches which fragment a container shows, one committed transaction per call, and remembers per
 * container id the fragment this manager last showed there, so a later call can hide it without
 * being told which one it was.
 */
public class SDFragmentManager
{

	private FragmentManager mFragmentManager;
	/** 每个容器当前显示的fragment */
	private SparseArray<Fragment> mShowing = new SparseArray<Fragment>();

	public SDFragmentManager(FragmentManager fragmentManager)
	{
		this.mFragmentManager = fragmentManager;
	}

	/**
	 * 在容器中显示show，隐藏hide（为null时隐藏该容器之前显示的fragment）
	 */
	public void toggle(int containerId, Fragment hide, Fragment show)
	{
		// A null hide falls back to what this manager last put in the container; fragments shown
		// by other code are not known here, and show must not be null since isAdded is called on
		// it.
		if (hide == null)
		{
			hide = mShowing.get(containerId);
		}
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		if (hide != null && hide != show)
		{
			transaction.hide(hide);
		}
		// Example: toggle(c, null, A) adds A; toggle(c, null, B) hides A and adds B; toggle(c,
		// null, A) hides B and shows the already added A.
		if (show.isAdded())
		{
			transaction.show(show);
		} else
		{
			transaction.add(containerId, show);
		}
		// commitAllowingStateLoss lets the switch run even after the activity saved its state, at
		// the cost that it may be lost on restore.
		transaction.commitAllowingStateLoss();
		mShowing.put(containerId, show);
	}

}

/*
 * Abstract LinearLayout base for bottom navigator items, whose subclasses decide how the selected
 * state is shown and reported through setSelectedState and getSelectedState. They may keep that
 * state in the protected mSelected field, which starts false, and the three constructors only pass
 * their arguments to LinearLayout.
 */
package com.raltedex.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public abstract class SDBottomNavigatorBaseItem extends LinearLayout
{

	protected boolean mSelected = false;

	public SDBottomNavigatorBaseItem(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

	}

	public SDBottomNavigatorBaseItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SDBottomNavigatorBaseItem(Context context)
	{
		super(context);
	}

	/**
	 * 设置状态
	 * 
	 * @param selected
	 */
	public abstract void setSelectedState(boolean selected);

	/**
	 * 返回状态
	 */
	public abstract boolean getSelectedState();

}

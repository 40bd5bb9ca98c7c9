/*
 * Abstract layer over SDBottomNavigatorBaseItem that SDViewNavigatorManager works with; it adds
 * only the XML constructor.
 */
package com.raltedex.library.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.customview.SDBottomNavigatorBaseItem;

public abstract class SDViewBase extends SDBottomNavigatorBaseItem
{

	public SDViewBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

}

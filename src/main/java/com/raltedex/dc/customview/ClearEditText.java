/*
 * Plain EditText subclass with only the constructor used when inflating from XML; it adds no
 * behaviour.
 */
package com.raltedex.dc.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The store phone field: a plain EditText.
 */
public class ClearEditText extends EditText
{
	public ClearEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}

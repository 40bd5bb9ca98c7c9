/*
 * Button whose height follows its width, because onMeasure passes the width spec for both.
 * setOnGetTextOnClick installs a click listener that hands the button's current label to the
 * callback.
 */
package com.raltedex.dc.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A keypad button as high as it is wide; a click hands its text to the listener.
 */
public class SquareButton extends Button
{
	public SquareButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	public void setOnGetTextOnClick(final OnGetTextOnClick onGetTextOnClick)
	{
		setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reads the text at click time, so later label changes are what get reported.
				onGetTextOnClick.getText(getText().toString());
			}
		});
	}

	public interface OnGetTextOnClick
	{
		public void getText(String text);
	}
}

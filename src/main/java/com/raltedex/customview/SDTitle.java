/*
 * Title bar view built in code: a TextView of fixed height with centred white text on a solid
 * background. BaseActivity places it above the layout, and setMiddleTextTop only sets its text.
 */
package com.raltedex.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.raltedex.library.utils.SDViewUtil;

/**
 * 标题栏
 */
public class SDTitle extends TextView
{

	public SDTitle(Context context)
	{
		super(context);
		setHeight(SDViewUtil.dp2px(48));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#E64340"));
		setTextColor(Color.WHITE);
		setTextSize(18);
	}

	public void setMiddleTextTop(String text)
	{
		setText(text);
	}

}

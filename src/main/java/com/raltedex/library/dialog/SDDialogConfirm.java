/*
 * Custom dialog whose content is a padded text view. setTextContent builds a new TextView on each
 * call and replaces any earlier content through setCustomView. The cancel and confirm buttons come
 * from SDDialogCustom.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.raltedex.library.utils.SDViewUtil;

/**
 * 显示一段文字的确认dialog
 */
public class SDDialogConfirm extends SDDialogCustom
{

	public SDDialogConfirm()
	{
		super();
	}

	public SDDialogConfirm(Activity activity)
	{
		super(activity);
	}

	public void setTextContent(String text)
	{
		TextView tv = new TextView(getContext());
		int padding = SDViewUtil.dp2px(20);
		tv.setPadding(padding, padding, padding, padding);
		tv.setTextColor(Color.parseColor("#333333"));
		tv.setTextSize(16);
		tv.setText(text);
		setCustomView(tv);
	}

}

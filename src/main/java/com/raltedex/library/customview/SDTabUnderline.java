/*
 * Tab view that inflates its own title and underline, then starts unselected. setSelectedState
 * switches the title colour and shows or hides the underline, keeping the flag in the inherited
 * mSelected for getSelectedState. SDViewNavigatorManager calls it to keep one tab selected.
 */
package com.raltedex.library.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hahatg.sj.R;

/**
 * 选中时显示下划线的tab
 */
public class SDTabUnderline extends SDViewBase
{

	private TextView mTv_title;
	private View mV_underline;

	public SDTabUnderline(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_tab_underline, this, true);
		mTv_title = findViewById(R.id.tv_title);
		mV_underline = findViewById(R.id.v_underline);
		setSelectedState(false);
	}

	public void setTextTitle(String title)
	{
		mTv_title.setText(title);
	}

	@Override
	public void setSelectedState(boolean selected)
	{
		mSelected = selected;
		if (selected)
		{
			mTv_title.setTextColor(Color.parseColor("#E53935"));
			mV_underline.setVisibility(View.VISIBLE);
		} else
		{
			mTv_title.setTextColor(Color.parseColor("#333333"));
			// INVISIBLE rather than GONE keeps the underline's space, so the tab height does not
			// change with selection.
			mV_underline.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean getSelectedState()
	{
		return mSelected;
	}

}

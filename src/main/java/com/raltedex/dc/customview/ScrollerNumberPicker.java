/*
 * Picker wheel: onDraw places every item relative to the selected index plus a drag offset, and
 * onTouchEvent turns vertical drags into offset changes. It steps the selected index whenever the
 * offset passes half a row. The listener hears selecting on each step and endSelect once when the
 * gesture ends. setData and setDefault set the list and index without range checks.
 */
package com.raltedex.dc.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltedex.library.utils.SDViewUtil;

import java.util.ArrayList;

/**
 * A wheel of text items, five rows high, the middle row being the selected one. A vertical drag
 * moves the items; when the finger lifts the wheel settles on the item nearest the middle.
 */
public class ScrollerNumberPicker extends View
{
	private static final int SHOW_COUNT = 5;

	private ArrayList<String> mData = new ArrayList<String>();
	private int mSelected;
	/** how far the items are dragged off their resting place, in px **/
	private float mOffset;
	private float mLastY;
	private int mItemHeight = SDViewUtil.dp2px(40);
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSelectListener mOnSelectListener;

	public ScrollerNumberPicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(ArrayList<String> data)
	{
		mData = data;
		invalidate();
	}

	public void setDefault(int index)
	{
		mSelected = index;
		mOffset = 0;
		invalidate();
	}

	public void setOnSelectListener(OnSelectListener onSelectListener)
	{
		mOnSelectListener = onSelectListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Width takes what the parent offers. Height asks for five rows, limited by the parent's
		// spec through resolveSize.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(mItemHeight * SHOW_COUNT, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float middle = getHeight() / 2f;
		mPaint.setColor(Color.GRAY);
		canvas.drawLine(0, middle - mItemHeight / 2f, getWidth(), middle - mItemHeight / 2f, mPaint);
		canvas.drawLine(0, middle + mItemHeight / 2f, getWidth(), middle + mItemHeight / 2f, mPaint);
		for (int i = 0; i < mData.size(); i++)
		{
			// Item i sits (i - mSelected) rows from the middle, shifted by the drag offset. For
			// example, with 80px rows, selected 3 and offset 10, item 5 is drawn 170px below the
			// middle.
			float y = middle + (i - mSelected) * mItemHeight + mOffset;
			// Skips items lying more than one row outside the view.
			if (y < -mItemHeight || y > getHeight() + mItemHeight)
			{
				continue;
			}
			if (i == mSelected)
			{
				mPaint.setColor(Color.BLACK);
				mPaint.setTextSize(SDViewUtil.dp2px(22));
			} else
			{
				mPaint.setColor(Color.GRAY);
				mPaint.setTextSize(SDViewUtil.dp2px(16));
			}
			// Subtracting half of descent plus ascent centres the text vertically on y.
			canvas.drawText(mData.get(i), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			// A downward drag of more than half a row moves the selection up one item and pulls
			// the offset back by a row. For example, with 80px rows, offset 50 becomes offset -30
			// with the selection one lower. The loops stop at the first and last item, so there
			// the offset can pass half a row.
			while (mOffset > mItemHeight / 2f && mSelected > 0)
			{
				mSelected--;
				mOffset -= mItemHeight;
				notifySelecting();
			}
			while (mOffset < -mItemHeight / 2f && mSelected < mData.size() - 1)
			{
				mSelected++;
				mOffset += mItemHeight;
				notifySelecting();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Clearing the offset snaps the wheel onto the selected item.
			mOffset = 0;
			invalidate();
			if (mOnSelectListener != null)
			{
				mOnSelectListener.endSelect(mSelected, mData.get(mSelected));
			}
			break;
		}
		return true;
	}

	private void notifySelecting()
	{
		if (mOnSelectListener != null)
		{
			mOnSelectListener.selecting(mSelected, mData.get(mSelected));
		}
	}

	public interface OnSelectListener
	{
		public void selecting(int id, String text);

		public void endSelect(int id, String text);
	}
}

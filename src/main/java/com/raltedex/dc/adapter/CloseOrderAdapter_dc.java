/*
 * List adapter for the close-reason rows. It keeps a single selected position and redraws the
 * whole list on every change, so bindData can mark that row with a check sign and the selected
 * background while resetting all others.
 */
package com.raltedex.dc.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.dc.model.CloseOrderReasonModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.hahatg.sj.R;

import java.util.List;

/**
 * Preset close reasons, one per row; at most one row is selected.
 */
public class CloseOrderAdapter_dc extends SDSimpleBaseAdapter<CloseOrderReasonModel>
{
	/** -1 when nothing is selected **/
	private int mSelectedPosition = -1;

	public CloseOrderAdapter_dc(List<CloseOrderReasonModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	/**
	 * Selecting a row moves the selection there. Deselecting clears it only when the given row is
	 * the selected one. For example, with row 2 selected, setmSelectedPosition(4, false) keeps 2.
	 */
	public void setmSelectedPosition(int position, boolean selected)
	{
		if (selected)
		{
			mSelectedPosition = position;
		} else if (position == mSelectedPosition)
		{
			mSelectedPosition = -1;
		}
		notifyDataSetChanged();
	}

	public void clearSelection()
	{
		mSelectedPosition = -1;
		notifyDataSetChanged();
	}

	public CloseOrderReasonModel getmSelectedModel()
	{
		// Returns null when nothing is selected; otherwise the stored position must still lie
		// within the list.
		if (mSelectedPosition < 0)
		{
			return null;
		}
		return getItem(mSelectedPosition);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_close_reason_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, CloseOrderReasonModel model)
	{
		TextView tv_reason = get(R.id.tv_reason, convertView);
		if (position == mSelectedPosition)
		{
			SDViewBinder.setTextView(tv_reason, "✓ " + model.getReason());
			tv_reason.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_selected_dc));
		} else
		{
			SDViewBinder.setTextView(tv_reason, model.getReason());
			tv_reason.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}

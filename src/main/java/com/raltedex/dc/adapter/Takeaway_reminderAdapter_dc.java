/*
 * Binds each order as a reminder row showing order number, customer name, phone, address and
 * creation time. A null model leaves the recycled row's old text in place, and no buttons or
 * listeners are attached.
 */
package com.raltedex.dc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.dc.model.Dc_orderModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.hahatg.sj.R;

import java.util.List;

public class Takeaway_reminderAdapter_dc extends
		SDSimpleBaseAdapter<Dc_orderModel> {

	public Takeaway_reminderAdapter_dc(List<Dc_orderModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.takeaway_reminder_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Dc_orderModel model) {
		TextView tv_order_sn = get(R.id.tv_order_sn, convertView);
		TextView tv_consignee = get(R.id.tv_consignee, convertView);
		TextView tv_mobile = get(R.id.tv_mobile, convertView);
		TextView tv_address = get(R.id.tv_address, convertView);
		TextView tv_create_time_format = get(R.id.tv_create_time_format, convertView);
		if (model != null) {
			SDViewBinder.setTextView(tv_order_sn, model.getOrder_sn());
			SDViewBinder.setTextView(tv_consignee, model.getConsignee());
			SDViewBinder.setTextView(tv_mobile, model.getMobile());
			// The address is api_address followed directly by address, as in the takeaway order
			// row, with no separator.
			SDViewBinder.setTextView(tv_address, model.getApi_address()+model.getAddress());
			SDViewBinder.setTextView(tv_create_time_format, model.getCreate_time_format());
			
		}
	}
		
}

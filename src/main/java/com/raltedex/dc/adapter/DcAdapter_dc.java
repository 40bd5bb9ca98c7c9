package com.raltedex.dc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.dc.Dc_administrationActivity_dc;
import com.raltedex.dc.ReservationOrderActivity_dc;
import com.raltedex.dc.TakeawayOrderActivity_dc;
import com.raltedex.dc.model.Location_infoModel;
import com.raltedex.dc.model.Order_infoModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.hahatg.sj.R;

import java.util.List;

/**
 * Binds each Order_infoModel to a location row in item_main_dc and turns the row's links into
 * entry points to other screens. It shows the location name and a takeaway and a reservation count
 * badge, each appearing only when its count is positive. The takeaway and reservation sections
 * appear only when the location's matching flag is 1. The administration link opens
 * Dc_administrationActivity_dc with the location id. The three takeaway links open
 * TakeawayOrderActivity_dc, and the three reservation links open ReservationOrderActivity_dc, each
 * passing the location id and a tab index of 0, 1 or 2.
 */
public class DcAdapter_dc extends SDSimpleBaseAdapter<Order_infoModel>{

	public DcAdapter_dc(List<Order_infoModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_main_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Order_infoModel model) {
		TextView tv_location_name=get(R.id.tv_location_name, convertView);
		TextView tv_administration=get(R.id.tv_administration, convertView);
		
		TextView tv_takeaway_number=get(R.id.tv_takeaway_number, convertView);
		TextView tv_reservation_number=get(R.id.tv_reservation_number, convertView);
		// Both badges are hidden first because the row view may be recycled from a row whose
		// counts were positive; only a positive count below turns one back on.
		tv_takeaway_number.setVisibility(View.GONE);
		tv_reservation_number.setVisibility(View.GONE);
		
		LinearLayout ll_takeaway_neworder=get(R.id.ll_takeaway_neworder, convertView);
		LinearLayout ll_takeaway_history=get(R.id.ll_takeaway_history, convertView);
		LinearLayout ll_takeaway_Urge=get(R.id.ll_takeaway_Urge, convertView);
		LinearLayout ll_reservation_neworder=get(R.id.ll_reservation_neworder, convertView);
		LinearLayout ll_reservation_history=get(R.id.ll_reservation_history, convertView);
		LinearLayout ll_reservation_verification=get(R.id.ll_reservation_verification, convertView);
		LinearLayout ll_is_dc=get(R.id.ll_is_dc, convertView);
		LinearLayout ll_is_reserve=get(R.id.ll_is_reserve, convertView);
			
		
		if(model!=null){
			SDViewBinder.setTextView(tv_location_name,model.getLocation_name());
			// Concatenation turns the numeric count into text, so a count of 3 shows as 3.
			SDViewBinder.setTextView(tv_takeaway_number, model.getDc_order_count()+"");
			SDViewBinder.setTextView(tv_reservation_number, model.getRc_order_count()+"");
			if(model.getDc_order_count()>0){
				tv_takeaway_number.setVisibility(View.VISIBLE);
			}
			if(model.getRc_order_count()>0){
				tv_reservation_number.setVisibility(View.VISIBLE);
			}
		}
		// Captured as final so every listener below opens this row's location, not one bound later
		// to the same recycled view.
		final Location_infoModel location_infoModel=model.getLocation_info();
		// Reset for recycled views, as with the badges; a section shows only when its flag is
		// exactly 1, so 0 or any other value keeps it hidden.
		ll_is_dc.setVisibility(View.GONE);
		ll_is_reserve.setVisibility(View.GONE);
		if(location_infoModel!=null){
			if(location_infoModel.getIs_dc()==1){
				ll_is_dc.setVisibility(View.VISIBLE);
			}
			if(location_infoModel.getIs_reserve()==1){
				ll_is_reserve.setVisibility(View.VISIBLE);
			}
		}
		
		tv_administration.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without location info there is no id to pass, so the tap does nothing.
				if (location_infoModel == null) {
					return;
				}
				Intent intent = new Intent(mActivity,Dc_administrationActivity_dc.class);
				intent.putExtra(Dc_administrationActivity_dc.EXTRA_ID, location_infoModel.getId());
				mActivity.startActivity(intent);
			}
		});
		
		ll_takeaway_neworder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,TakeawayOrderActivity_dc.class);
				intent.putExtra(TakeawayOrderActivity_dc.EXTRA_ID, location_infoModel.getId());
				// Index 0 selects the new-order tab; the history and urge links below pass 1 and
				// 2, matching the tab order in the takeaway screen.
				intent.putExtra(TakeawayOrderActivity_dc.EXTRA_INDEX, 0);
				mActivity.startActivity(intent);
			}
		});
		
		ll_takeaway_history.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,TakeawayOrderActivity_dc.class);
				intent.putExtra(TakeawayOrderActivity_dc.EXTRA_ID, location_infoModel.getId());
				intent.putExtra(TakeawayOrderActivity_dc.EXTRA_INDEX, 1);
				mActivity.startActivity(intent);
			}
		});
		
		ll_takeaway_Urge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,TakeawayOrderActivity_dc.class);
				intent.putExtra(TakeawayOrderActivity_dc.EXTRA_ID, location_infoModel.getId());
				intent.putExtra(TakeawayOrderActivity_dc.EXTRA_INDEX, 2);
				mActivity.startActivity(intent);
			}
		});
		
		ll_reservation_neworder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,ReservationOrderActivity_dc.class);
				intent.putExtra(ReservationOrderActivity_dc.EXTRA_ID, location_infoModel.getId());
				// Same index scheme for the reservation screen: 0 new orders, 1 order record, 2
				// verification.
				intent.putExtra(ReservationOrderActivity_dc.EXTRA_INDEX, 0);
				mActivity.startActivity(intent);
			}
		});
		
		ll_reservation_history.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,ReservationOrderActivity_dc.class);
				intent.putExtra(ReservationOrderActivity_dc.EXTRA_ID, location_infoModel.getId());
				intent.putExtra(ReservationOrderActivity_dc.EXTRA_INDEX, 1);
				mActivity.startActivity(intent);
			}
		});
		
		ll_reservation_verification.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,ReservationOrderActivity_dc.class);
				intent.putExtra(ReservationOrderActivity_dc.EXTRA_ID, location_infoModel.getId());
				intent.putExtra(ReservationOrderActivity_dc.EXTRA_INDEX, 2);
				mActivity.startActivity(intent);
			}
		});
	}

}

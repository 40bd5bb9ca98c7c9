package com.raltedex.dc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.dc.model.Cart_listModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.hahatg.sj.R;

import java.util.List;

/**
 * Shows each cart entry in item_cart_listtwo_dc as a single line of its name and formatted table
 * time.
 */
public class Cart_listTwoAdapter_dc extends SDSimpleBaseAdapter<Cart_listModel> {

	public Cart_listTwoAdapter_dc(List<Cart_listModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_cart_listtwo_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Cart_listModel model) {
		TextView tv_name_time=get(R.id.tv_name_time, convertView);
		
		if(model!=null){
			// Name and time share one TextView, separated by four spaces; for example, a name
			// Table A and a time 18:30 give Table A    18:30.
			SDViewBinder.setTextView(tv_name_time, model.getName()+"    "+model.getTable_time_format());

		}
	}

}

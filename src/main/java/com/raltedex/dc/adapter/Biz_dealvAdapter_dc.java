package com.raltedex.dc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.dc.model.Location_listModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.hahatg.sj.R;

import java.util.List;

/**
 * Fills rows of item_frag_tab0_dc from a list of Location_listModel, writing only each location's
 * name into tv_name, with view lookup done through the base adapter's get.
 */
public class Biz_dealvAdapter_dc extends SDSimpleBaseAdapter<Location_listModel> {

	public Biz_dealvAdapter_dc(List<Location_listModel> listModel,
			Activity activity) {
		super(listModel, activity);
		
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		
		return R.layout.item_frag_tab0_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Location_listModel model) {
		TextView tv_name=get(R.id.tv_name, convertView);
		
		// A null model leaves tv_name with whatever text a recycled view last held.
		if(model!=null){
			SDViewBinder.setTextView(tv_name, model.getName());
			
		}
		
	}

}

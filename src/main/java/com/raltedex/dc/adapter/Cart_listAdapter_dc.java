package com.raltedex.dc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.dc.model.Cart_listModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.utils.SDFormatUtil;
import com.hahatg.sj.R;

import java.util.List;

/**
 * Shows each cart entry as one row in item_cart_list_dc with its name, quantity and formatted
 * total price.
 */
public class Cart_listAdapter_dc extends SDSimpleBaseAdapter<Cart_listModel> {

	public Cart_listAdapter_dc(List<Cart_listModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_cart_list_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Cart_listModel model) {
		TextView tv_name=get(R.id.tv_name, convertView);
		TextView tv_number=get(R.id.tv_num, convertView);
		TextView tv_price=get(R.id.tv_total_price, convertView);
		// On a null model the three views keep any text from a recycled row.
		if(model!=null){
			SDViewBinder.setTextView(tv_name, model.getName());
			// The quantity gets a multiplication-sign prefix, so a num of 2 shows as ×2.
			SDViewBinder.setTextView(tv_number, "×"+model.getNum());
			// The total goes through SDFormatUtil.formatMoneyChina rather than being shown raw.
			SDViewBinder.setTextView(tv_price, SDFormatUtil.formatMoneyChina(model.getTotal_price()));
		}
	}

}

package com.raltedex.dc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.dc.dialog.DataTimeWheelDialog;
import com.raltedex.dc.model.Open_time_infoModel;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.utils.SDViewBinder;
import com.hahatg.sj.R;

import java.util.List;

/**
 * Binds editable business-hour ranges, each row showing a start and end time built from the
 * model's hour and minute strings. Tapping either time opens a DataTimeWheelDialog at the bottom
 * of the screen. When that dialog is dismissed, its two returned strings overwrite that end's hour
 * and minute in the model, and the row is refreshed through updateItem. The delete icon removes
 * the row's item through removeItem.
 */
public class Open_time_infoAdapter_dc extends SDSimpleBaseAdapter<Open_time_infoModel> {

	public Open_time_infoAdapter_dc(List<Open_time_infoModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_open_time_info_dc;
	}

	@Override
	public void bindData(final int position, View convertView, ViewGroup parent,
			final Open_time_infoModel model) {
		ImageView  iv_delete_businesstime	=get(R.id.iv_delete_businesstime, convertView);
		TextView tv_addstaretime=get(R.id.tv_addstaretime, convertView);
		TextView tv_addendtime=get(R.id.tv_addendtime, convertView);
		if(model!=null){
			 // Hour and minute are joined with a colon exactly as stored, with no padding, so 9
			 // and 5 show as 9:5.
			 SDViewBinder.setTextView(tv_addstaretime, model.getBegin_time_h()+":"+model.getBegin_time_m());
			 
			 SDViewBinder.setTextView(tv_addendtime, model.getEnd_time_h()+":"+model.getEnd_time_m());
			 
		}
		tv_addstaretime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap; its listener closes over this row's model and
				// position.
				DataTimeWheelDialog dataTimeWheelDialog=new DataTimeWheelDialog();
				dataTimeWheelDialog.setmText1Text2WheelDialogListener(new DataTimeWheelDialog.Text1Text2WheelDialogListener() {
					
					@Override
					public void onDismiss(String text1, String text2) {
						// text1 is written as the hour and text2 as the minute; the end-time
						// dialog below uses the same order.
						model.setBegin_time_h(text1);
						model.setBegin_time_m(text2);
						// Rebinds only this position so the new time appears without redrawing the
						// whole list.
						updateItem(position);
					}
				});
				dataTimeWheelDialog.showBottom();
			}
		});
		
		tv_addendtime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DataTimeWheelDialog dataTimeWheelDialog=new DataTimeWheelDialog();
				dataTimeWheelDialog.setmText1Text2WheelDialogListener(new DataTimeWheelDialog.Text1Text2WheelDialogListener() {
					
					@Override
					public void onDismiss(String text1, String text2) {
						model.setEnd_time_h(text1);
						model.setEnd_time_m(text2);
						updateItem(position);
					}
				});
				dataTimeWheelDialog.showBottom();
			}
		});
		
		
		iv_delete_businesstime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removes by the position captured when this row was last bound.
				removeItem(position);
			}
		});
		getViewUpdate(position, convertView, parent);
	}

}

/*
 * Renders each reservation order as a list row with customer and order fields, the reserved items
 * and the added menu items as child views, the state label, and one button per action the server
 * allows for the order's current state. Tapping a button either sends that action's request for
 * the order or, when the action needs a reason, opens the close-order dialog. A positive response
 * status posts the RESERVATION_ORDER_DC tag's ordinal, and a progress dialog covers the request.
 */
package com.raltedex.dc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.dc.dialog.CloseOrderReasonDialog_dc;
import com.raltedex.dc.model.ActModel;
import com.raltedex.dc.model.Biz_order_stateModel;
import com.raltedex.dc.model.Cart_listModel;
import com.raltedex.dc.model.Dc_biz_orderIndexModel;
import com.raltedex.dc.model.Dc_orderModel;
import com.raltedex.dc.model.Menu_listModel;
import com.raltedex.dc.model.Order_menuModel;
import com.raltedex.dc.model.Rs_listModel;
import com.raltedex.event.EnumEventTag;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.adapter.SDSimpleBaseAdapter;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.model.RequestModel;
import com.raltedex.utils.SDFormatUtil;
import com.hahatg.sj.R;
import com.lidroid.xutils.http.ResponseInfo;
import com.sunday.eventbus.SDEventManager;

import java.util.List;

public class Reservation_newOrderAdapter_dc extends SDSimpleBaseAdapter<Dc_orderModel> {
	public Reservation_newOrderAdapter_dc(List<Dc_orderModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.reservation_neworder_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Dc_orderModel model) {
		TextView tv_id = get(R.id.tv_id, convertView);
		TextView tv_consignee = get(R.id.tv_consignee, convertView);
		TextView tv_mobile = get(R.id.tv_mobile, convertView);
		TextView tv_dc_comment = get(R.id.tv_dc_comment, convertView);
		TextView tv_order_sn = get(R.id.tv_order_sn, convertView);
		TextView tv_create_time_format = get(R.id.tv_create_time_format, convertView);
		TextView tv_state_format = get(R.id.tv_state_format, convertView);
		TextView tv_total_price = get(R.id.tv_total_price, convertView);
		LinearLayout ll_additem = get(R.id.ll_additem, convertView);
		LinearLayout ll_dc_comment = get(R.id.ll_dc_comment, convertView);
		LinearLayout ll_cart_list = get(R.id.ll_cart_list, convertView);
		LinearLayout ll_tv = get(R.id.ll_tv, convertView);
		// Rows are recycled, so the previous order's action buttons are removed first, even when
		// the model is null; otherwise buttons from an earlier order would stay on a reused row.
		ll_tv.removeAllViews();
		if (model != null) {
			setLlTv(model, ll_tv);
			SDViewBinder.setTextView(tv_id, "#" + model.getId());
			SDViewBinder.setTextView(tv_consignee, model.getConsignee());
			SDViewBinder.setTextView(tv_mobile, model.getMobile());
			SDViewBinder.setTextView(tv_dc_comment, model.getDc_comment());
			SDViewBinder.setTextView(tv_order_sn, model.getOrder_sn());
			SDViewBinder.setTextView(tv_create_time_format, model.getCreate_time_format());
			SDViewBinder.setTextView(tv_total_price, SDFormatUtil.formatMoneyChina(model.getTotal_price()));
			// The comment row is hidden first and shown only for a non-empty comment, so a reused
			// row never keeps an earlier order's comment row; isEmpty() is called directly, so the
			// comment must not be null.
			ll_dc_comment.setVisibility(View.GONE);
			if (!model.getDc_comment().isEmpty()) {
				ll_dc_comment.setVisibility(View.VISIBLE);
			}
			
			Order_menuModel orderMenuModel = model.getOrder_menu();
			
			// Reserved items come from order_menu.rs_list; each item view is inflated fresh by
			// getView with no convertView or parent, and the container is cleared first so
			// rebinding does not stack duplicates.
			Rs_listModel rs_listModel = orderMenuModel.getRs_list();
			List<Cart_listModel> listRsCart = rs_listModel.getCart_list();
			Cart_listTwoAdapter_dc rsListAdapter = new Cart_listTwoAdapter_dc(listRsCart, mActivity);
			ll_cart_list.removeAllViews();
			for (int i = 0; i < rsListAdapter.getCount(); i++) {
				View view = rsListAdapter.getView(i, null, null);
				ll_cart_list.addView(view);
			}
			
			
			// Added menu items are built the same way into ll_additem with the other item adapter.
			Menu_listModel menu_listModel = orderMenuModel.getMenu_list();
			List<Cart_listModel> listMenuCart = menu_listModel.getCart_list();
			Cart_listAdapter_dc menuListAdapter = new Cart_listAdapter_dc(listMenuCart, mActivity);
			ll_additem.removeAllViews();
			for (int i = 0; i < menuListAdapter.getCount(); i++) {
				View view = menuListAdapter.getView(i, null, null);
				ll_additem.addView(view);
			}
			
			Biz_order_stateModel bizModel = model.getBiz_order_state();
			// A missing state object binds null instead of a label.
			SDViewBinder.setTextView(tv_state_format, bizModel == null ? null : bizModel.getState_format());
		}
	}
	/**
	 * Builds the action bar from biz_order_state.act: one TextView per action in list order, each
	 * MATCH_PARENT with weight 1 so the buttons share the row evenly, and a 10dp left margin on
	 * every button after the first. With no state or an empty list the bar is hidden; it is set
	 * VISIBLE explicitly because a reused row may have been hidden.
	 */
	private void setLlTv(Dc_orderModel model, LinearLayout ll_tv) {
		if (model.getBiz_order_state()!= null) {
			List<ActModel> listAct = model.getBiz_order_state().getAct();
			if (listAct!= null && listAct.size()>0) {
				ll_tv.setVisibility(View.VISIBLE);
				for (int i = 0; i < listAct.size(); i++) {
					// Final so each click listener keeps its own action.
					final ActModel nActModel = listAct.get(i);
					TextView tv = (TextView)mInflater.inflate(R.layout.include_textview_reservation_neworder_dc, null);
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// actions that need a reason open the close-order dialog instead of requesting directly
							switch (nActModel.getHas_reason()) {
							// A has_reason value other than 0 or 1 makes the tap do nothing.
							case 0:
								requestClick(nActModel);
								break;
							case 1:
								showCloseOrderDialog(nActModel);
								break;
							}
						}
					});
					tv.setText(nActModel.getName());
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1); 
					if (i>0) {
						lp.leftMargin = SDViewUtil.dp2px(10);
					}
					tv.setLayoutParams(lp);
					ll_tv.addView(tv);
				}
			}else{
				ll_tv.setVisibility(View.GONE);
			}
		}else{
			ll_tv.setVisibility(View.GONE);
		}
		
	}
	/**
	 * The request carries the action's controller and act names and the action's id as "id"; the
	 * progress dialog opens in onStart and closes in onFinish.
	 */
	private void requestClick(final ActModel nActModel){
		RequestModel model = new RequestModel();
		model.putCtl(nActModel.getCtl());
		model.putAct(nActModel.getAct());
		model.put("id", nActModel.getId());
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_orderIndexModel>() {
			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// actModel is the parsed response held by the callback
				if (actModel.getStatus()>0) {
					// A zero or negative status posts nothing, and nothing in this adapter updates
					// the row.
					SDEventManager.post(EnumEventTag.RESERVATION_ORDER_DC.ordinal());
				}
			}
			
			
			@Override
			public void onFinish() {
				SDDialogManager.dismissProgressDialog();
			}
		});
	}
	private void showCloseOrderDialog(final ActModel nActModel) {
		// The dialog receives only the action's id, and no request is sent from here.
		CloseOrderReasonDialog_dc dialog = new CloseOrderReasonDialog_dc();
		dialog.setmId(nActModel.getId());
		dialog.show();
	}
}

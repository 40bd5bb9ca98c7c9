/*
 * Renders each takeaway order as a list row: customer, address, payment method, delivery time,
 * comment, invoice, the ordered items, optional price adjustments, the amount to pay, the state
 * label and an action button bar built from the order's current state. An action with has_reason 0
 * sends its ctl/act request with the action's id and, on a positive status, posts the
 * TAKEAWAY_ORDER_DC tag's ordinal. An action with has_reason 1 opens the close-order dialog
 * instead. Every optional row is reset to hidden before being bound, because rows are recycled
 * between orders.
 */
package com.raltedex.dc.adapter;

import android.annotation.SuppressLint;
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
import com.raltedex.dc.model.Order_menuModel;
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

/**
 * Suppresses the lint check on color resources; the payment colors are resolved through
 * getResources().getColor before setTextColor, so the view never receives a raw resource id.
 */
@SuppressLint("ResourceAsColor")
public class Takeaway_newOrderAdapter_dc extends SDSimpleBaseAdapter<Dc_orderModel> {
	public Takeaway_newOrderAdapter_dc(List<Dc_orderModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.takeaway_neworder_dc;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			Dc_orderModel model) {
		TextView tv_id = get(R.id.tv_id, convertView);
		TextView tv_consignee = get(R.id.tv_consignee, convertView);
		TextView tv_mobile = get(R.id.tv_mobile, convertView);
		TextView tv_address = get(R.id.tv_address, convertView);
		TextView tv_payment = get(R.id.tv_payment, convertView);
		TextView tv_order_delivery_time_format = get(R.id.tv_order_delivery_time_format, convertView);
		TextView tv_dc_comment = get(R.id.tv_dc_comment, convertView);
		TextView tv_invoice = get(R.id.tv_invoice, convertView);
		TextView tv_order_sn = get(R.id.tv_order_sn, convertView);
		TextView tv_state_format = get(R.id.tv_state_format, convertView);
		TextView tv_create_time_format = get(R.id.tv_create_time_format, convertView);
		TextView tv_promote_amount= get(R.id.tv_promote_amount, convertView);
		TextView tv_ecv_money= get(R.id.tv_ecv_money, convertView);
		TextView tv_package_price= get(R.id.tv_package_price, convertView);
		TextView tv_delivery_price= get(R.id.tv_delivery_price, convertView);
		TextView tv_pay_price= get(R.id.tv_pay_price, convertView);
		LinearLayout ll_additem = get(R.id.ll_additem, convertView);
		LinearLayout ll_dc_comment = get(R.id.ll_dc_comment, convertView);
		LinearLayout ll_invoice = get(R.id.ll_invoice, convertView);
		LinearLayout ll_promote_amount = get(R.id.ll_promote_amount, convertView);
		LinearLayout ll_ecv_money = get(R.id.ll_ecv_money, convertView);
		LinearLayout ll_package_price = get(R.id.ll_package_price, convertView);
		LinearLayout ll_delivery_price = get(R.id.ll_delivery_price, convertView);
		LinearLayout ll_tv = get(R.id.ll_tv, convertView);
		// Action buttons left on a recycled row are cleared before binding, even when the model is
		// null.
		ll_tv.removeAllViews();
		if (model != null) {
			setLlTv(model, ll_tv);
			SDViewBinder.setTextView(tv_id, "#" + model.getId());
			SDViewBinder.setTextView(tv_consignee, model.getConsignee());
			SDViewBinder.setTextView(tv_mobile, model.getMobile());
			// The address shown is api_address followed directly by address, with no separator.
			SDViewBinder.setTextView(tv_address, model.getApi_address()+model.getAddress());
			SDViewBinder.setTextView(tv_order_delivery_time_format, model.getOrder_delivery_time_format());
			SDViewBinder.setTextView(tv_dc_comment, model.getDc_comment());
			SDViewBinder.setTextView(tv_invoice, model.getInvoice());
			SDViewBinder.setTextView(tv_order_sn, model.getOrder_sn());
			SDViewBinder.setTextView(tv_create_time_format, model.getCreate_time_format());
			// payment_id 0 shows "在线支付" (online payment) in the normal content color, and 1 shows
			// "货到付款" (cash on delivery) in red. Any other value leaves the text and color that a
			// reused row already had.
			if (model.getPayment_id()==0 ) {
				SDViewBinder.setTextView(tv_payment, "在线支付");
				tv_payment.setTextColor(mActivity.getResources().getColor(R.color.text_content_dc));
			}
			if (model.getPayment_id()==1) {
				SDViewBinder.setTextView(tv_payment, "货到付款");
				tv_payment.setTextColor(mActivity.getResources().getColor(R.color.red));
			}
			// The comment and invoice rows start hidden and are shown only for non-empty strings,
			// so a reused row drops an earlier order's rows; both values are read with isEmpty()
			// directly and must not be null.
			ll_dc_comment.setVisibility(View.GONE);
			ll_invoice.setVisibility(View.GONE);
			if (!model.getDc_comment().isEmpty()) {
				ll_dc_comment.setVisibility(View.VISIBLE);
			}
			if (!model.getInvoice().isEmpty()) {
				ll_invoice.setVisibility(View.VISIBLE);
			}
			
			Order_menuModel orderMenuModel = model.getOrder_menu();
			// Takeaway orders keep a single cart list on order_menu. Each item view is inflated
			// fresh, and the container is cleared first so rebinding does not stack duplicate
			// items.
			List<Cart_listModel> listCart = orderMenuModel.getCart_list();
			Cart_listAdapter_dc adapter = new Cart_listAdapter_dc(listCart, mActivity);
			ll_additem.removeAllViews();
			for (int i = 0; i < adapter.getCount(); i++) {
				View view = adapter.getView(i, null, null);
				ll_additem.addView(view);
			}
			
			// All four adjustment rows are hidden before the checks, so a reused row cannot keep a
			// row from an earlier order.
			ll_promote_amount.setVisibility(View.GONE);
			ll_ecv_money.setVisibility(View.GONE);
			ll_package_price.setVisibility(View.GONE);
			ll_delivery_price.setVisibility(View.GONE);
			
			// the server sends "0.0000" for amounts that do not apply
			if (!model.getPromote_amount().equals("0.0000")) {
				ll_promote_amount.setVisibility(View.VISIBLE);
				SDViewBinder.setTextView(tv_promote_amount, "-"+SDFormatUtil.formatMoneyChina(model.getPromote_amount()));
			}
			if (!model.getEcv_money().equals("0.0000")) {
				ll_ecv_money.setVisibility(View.VISIBLE);
				SDViewBinder.setTextView(tv_ecv_money, "-"+SDFormatUtil.formatMoneyChina(model.getEcv_money()));
			}
			if (!model.getPackage_price().equals("0.0000")) {
				ll_package_price.setVisibility(View.VISIBLE);
				SDViewBinder.setTextView(tv_package_price, SDFormatUtil.formatMoneyChina(model.getPackage_price()));
			}
			if (!model.getDelivery_price().equals("0.0000")) {
				ll_delivery_price.setVisibility(View.VISIBLE);
				SDViewBinder.setTextView(tv_delivery_price, SDFormatUtil.formatMoneyChina(model.getDelivery_price()));
			}
			// The payable amount is always shown, even when it is zero.
			SDViewBinder.setTextView(tv_pay_price, SDFormatUtil.formatMoneyChina(model.getPay_price()));
			
			
			
			
			Biz_order_stateModel bizModel = model.getBiz_order_state();
			// A missing state object binds null instead of a label.
			SDViewBinder.setTextView(tv_state_format, bizModel == null ? null : bizModel.getState_format());
		}
	}
	
	/**
	 * Builds one button per entry in biz_order_state.act, each MATCH_PARENT with weight 1 so the
	 * buttons share the width evenly, and a 10dp left margin from the second button on. The bar is
	 * hidden when the state or its list is missing or empty, and it is set VISIBLE explicitly
	 * otherwise. The button layout is the one used for reservation rows.
	 */
	private void setLlTv(Dc_orderModel model, LinearLayout ll_tv) {
		if (model.getBiz_order_state()!= null) {
			List<ActModel> listAct = model.getBiz_order_state().getAct();
			if (listAct!= null && listAct.size()>0) {
				ll_tv.setVisibility(View.VISIBLE);
				for (int i = 0; i < listAct.size(); i++) {
					// Final so each click listener acts on its own action rather than the last one
					// in the loop.
					final ActModel nActModel = listAct.get(i);
					TextView tv = (TextView)mInflater.inflate(R.layout.include_textview_reservation_neworder_dc, null);
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// actions that need a reason open the close-order dialog instead of requesting directly
							switch (nActModel.getHas_reason()) {
							// Values other than 0 and 1 leave the tap without effect.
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
	 * The request carries the action's ctl and act plus the action's id as "id"; a progress dialog
	 * covers the call from onStart to onFinish.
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
					// Only a positive status notifies subscribers; this adapter does not change
					// the row itself.
					SDEventManager.post(EnumEventTag.TAKEAWAY_ORDER_DC.ordinal());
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

/*
 * Verifies and consumes a code typed on a ten-key pad, for the store id given to setId or for a
 * store picked from a menu. init builds the store adapter, loads store data for mLid, then wires
 * the keys and buttons. The store list from that load fills the menu and sets the store name.
 * Verification takes two requests: "check_dcverify", and on a positive status a confirm dialog
 * whose Confirm sends "use_dcverify". Both requests use the picked store's id once is_choice is 1,
 * and mLid before that. Digit keys insert a space after each group of four, which both requests
 * strip before sending.
 */
package com.raltedex.dc.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raltedex.dc.adapter.Biz_dealvAdapter_dc;
import com.raltedex.dc.customview.SquareButton;
import com.raltedex.dc.model.Dc_biz_verifyIndexModel;
import com.raltedex.dc.model.Location_listModel;
import com.raltedex.fragment.BaseFragment;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.dialog.SDDialogConfirm;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.library.dialog.SDDialogMenu;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.model.RequestModel;
import com.hahatg.sj.R;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class DcReservationOrderRightFragment_dc extends BaseFragment
{

	/**
	 * Store list from the last accepted response; clickStore does nothing while it is null.
	 */
	private List<Location_listModel> listLocation;

	private Dc_biz_verifyIndexModel mActModel;

	@ViewInject(R.id.fra_tab0_btn9)
	private SquareButton mBtn9;
	@ViewInject(R.id.fra_tab0_btn8)
	private SquareButton mBtn8;
	@ViewInject(R.id.fra_tab0_btn7)
	private SquareButton mBtn7;
	@ViewInject(R.id.fra_tab0_btn6)
	private SquareButton mBtn6;
	@ViewInject(R.id.fra_tab0_btn5)
	private SquareButton mBtn5;
	@ViewInject(R.id.fra_tab0_btn4)
	private SquareButton mBtn4;
	@ViewInject(R.id.fra_tab0_btn3)
	private SquareButton mBtn3;
	@ViewInject(R.id.fra_tab0_btn2)
	private SquareButton mBtn2;
	@ViewInject(R.id.fra_tab0_btn1)
	private SquareButton mBtn1;
	@ViewInject(R.id.fra_tab0_btn0)
	private SquareButton mBtn0;
	@ViewInject(R.id.frag_tab0_btn_verify)
	private Button mBtn_verify;
	@ViewInject(R.id.frag_tab0_ib_delete)
	private ImageButton mIb_delete;

	@ViewInject(R.id.frag_tab0_et_num)
	private EditText mEt_num;

	/**
	 * Id from setId; used for the first load and for verify calls until a store is picked.
	 */
	private String mLid;
	
	
	
	/** 门店信息 */
	@ViewInject(R.id.tv_store)
	private TextView mTv_store;

	/** 门店列表 */
	private ArrayList<Location_listModel> mListModel = new ArrayList<Location_listModel>();

	/**
	 * Shown in the store menu and refilled by updateData after each accepted load.
	 */
	private Biz_dealvAdapter_dc mAdapter;
	
	/**
	 * Store picked in the menu. It is read only when is_choice is 1, and the same click that sets
	 * it also sets is_choice.
	 */
	private Location_listModel mLocation_listModel;
	
	/** 判断 是否选择门店，是否消费点 **/
	private int is_choice = 0;

	public void setId(String id)
	{
		mLid = id;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return setContentView(R.layout.reservation_verification_dc);
	}

	@Override
	protected void init()
	{
		bindDefaultData();
		requestData(mLid);
		register();

	}

	private void register()
	{

		// All ten keys share one callback, which appends the key's text with grouping spaces.
		mBtn0.setOnGetTextOnClick(onGetTextOnClick);
		mBtn1.setOnGetTextOnClick(onGetTextOnClick);
		mBtn2.setOnGetTextOnClick(onGetTextOnClick);
		mBtn3.setOnGetTextOnClick(onGetTextOnClick);
		mBtn4.setOnGetTextOnClick(onGetTextOnClick);
		mBtn5.setOnGetTextOnClick(onGetTextOnClick);
		mBtn6.setOnGetTextOnClick(onGetTextOnClick);
		mBtn7.setOnGetTextOnClick(onGetTextOnClick);
		mBtn8.setOnGetTextOnClick(onGetTextOnClick);
		mBtn9.setOnGetTextOnClick(onGetTextOnClick);
		
		// The fragment is the click listener here, and onClick routes by view id.
		mBtn_verify.setOnClickListener(this);
		mIb_delete.setOnClickListener(this);
		
		mTv_store.setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.frag_tab0_ib_delete:
				clickDelete();
				break;
			case R.id.frag_tab0_btn_verify:
				clickVerify();
				break;
			case R.id.tv_store:
				clickStore();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Picking a store shows its name, moves later verify calls to its id and reloads store data
	 * for it.
	 */
	private void clickStore() {
		if(listLocation!=null){
			final SDDialogMenu dialog = new SDDialogMenu(getActivity());

			dialog.setAdapter(mAdapter);
			
			dialog.setmListener(new SDDialogMenu.SDDialogMenuListener()
			{
				@Override
				public void onItemClick(View v, int index, SDDialogMenu dialog)
				{
					mLocation_listModel = mAdapter.getItem(index);
					
					SDViewBinder.setTextView(mTv_store, mLocation_listModel.getName());
					
					is_choice = 1;
					
					requestData(mLocation_listModel.getId());
				}

				@Override
				public void onDismiss(SDDialogMenu dialog)
				{
				}

				@Override
				public void onCancelClick(View v, SDDialogMenu dialog)
				{
				}
			});
			dialog.showBottom();

		}
	}

	private void clickVerify()
	{
		// Uses the picked store's id after any menu choice, and mLid before one.
		if(is_choice == 1){
			requestVerify(mLocation_listModel.getId());
		}else{
			requestVerify(mLid);
		}
		
	}
	
	/** 验证键 */
	private void requestVerify(String lid){
		// Removes the spaces inserted by the digit keys, so "1234 5678" is sent as "12345678".
		String coupon_pwd = mEt_num.getText().toString().replaceAll(" ","");
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_verify");
		model.putAct("check_dcverify");
		model.put("lid", lid);
		model.put("verify_sn", coupon_pwd);
		
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_verifyIndexModel>(){

			@Override
			public void onStart()
			{
				 SDDialogManager.showProgressDialog("");
			}
			@Override
			public void onSuccess(
					ResponseInfo<String> responseInfo)
			{
				// The code is consumed only after the check returns a positive status and the user
				// then confirms.
				if (actModel.getStatus() > 0)
				{
					clickDialog();
				}
			}
			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		} );
	}
	
	
	private void clickDialog()
	{
		SDDialogConfirm dialog = new SDDialogConfirm();
		dialog.setTextContent("是否消费？");
		dialog.setmListener(new SDDialogCustom.SDDialogCustomListener()
		{

			@Override
			public void onDismiss(SDDialogCustom dialog)
			{
			}

			@Override
			public void onClickConfirm(View v, SDDialogCustom dialog)
			{
				// Same id choice as clickVerify; the code is read from the field again in
				// requestUse_dcverify.
				if(is_choice==1){
					requestUse_dcverify(mLocation_listModel.getId());
				}else{
					requestUse_dcverify(mLid);
				}
				
			}

			@Override
			public void onClickCancel(View v, SDDialogCustom dialog)
			{
			}
		}).show();
	}
	
	private void requestUse_dcverify(String lid){
		// Stripped the same way as in requestVerify, so both requests send the same code as long
		// as the field is unchanged.
		String coupon_pwd = mEt_num.getText().toString().replaceAll(" ","");
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_verify");
		model.putAct("use_dcverify");
		model.put("lid", lid);
		model.put("verify_sn", coupon_pwd);
		
		InterfaceServer.getInstance().requestInterface(model,new SDRequestCallBack<Dc_biz_verifyIndexModel>(){

			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				actModel.getStatus();
			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	private void clickDelete()
	{
		// Keeps the grouping intact: at lengths 6 and 11 the last two characters are a space and
		// the digit typed after it, so both go, and "1234 5" becomes "1234". An empty field is
		// left alone.
		Editable edit = mEt_num.getEditableText();
		if(edit.length()>0){
			if(edit.length()==6||edit.length()==11){
				edit.delete(edit.length()-2, edit.length());
			}else{
				edit.delete(edit.length()-1, edit.length());
			}
			
		}
		
	}

	private void bindDefaultData()
	{
		mAdapter = new Biz_dealvAdapter_dc(mListModel, getActivity());
	}
	
	private void requestData(final String lid)
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_verify");
		model.put("lid", lid);
		
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_verifyIndexModel>(){

			@Override
			public void onStart()
			{
				 SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				if(actModel.getStatus()>0){
					mActModel = actModel;
					listLocation = mActModel.getLocation_list();
					// The adapter is refilled before the name lookup, so the menu already holds
					// the new stores.
					mAdapter.updateData(listLocation);
					if(listLocation!=null){
						// i counts stores until the first whose id equals lid; with no match it
						// ends equal to the list size.
						int i=0;
						for(Location_listModel location:listLocation){
							if(location.getId().equals(lid)){
								break;
							}else{
								i++;
							}
						}
						// no store matches the id: leave the store text unchanged
						if(i<listLocation.size()){
							mTv_store.setText(listLocation.get(i).getName());
						}
					}
				}
			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
		
	}

	private SquareButton.OnGetTextOnClick onGetTextOnClick = new SquareButton.OnGetTextOnClick()
	{
		
		@Override
		public void getText(String text)
		{
			// Length 4 or 9 means a group of four digits has just been completed. Typing "5" after
			// "1234" gives "1234 5" (length 6), and typing "9" after "1234 5678" gives "1234 5678
			// 9" (length 11), which are the lengths clickDelete checks for.
			int length = mEt_num.getText().toString().length();
			if(length==4||length==9){
				mEt_num.append(" "+text);
			}else{
				mEt_num.append(text);
			}
		}
	};

}

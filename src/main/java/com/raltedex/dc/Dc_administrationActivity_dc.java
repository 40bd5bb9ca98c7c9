/*
 * Lets the merchant edit one store's phone number, open or paused state and list of opening-time
 * rows. The store id arrives as an intent extra; requestData loads the store with dc_biz view, and
 * bindData fills the views and sets a new time-row adapter over a shared list. Edits live in the
 * views, mIs_close and the row models. Saving first gathers them through uploadData into the phone
 * string and four parallel hour and minute lists, then sends dc_biz save, and a positive status
 * reloads the store.
 */
package com.raltedex.dc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.BaseActivity;
import com.raltedex.constant.Constant;
import com.raltedex.dc.adapter.Open_time_infoAdapter_dc;
import com.raltedex.dc.customview.ClearEditText;
import com.raltedex.dc.model.Dc_bizIndexModel;
import com.raltedex.dc.model.Location_infoModel;
import com.raltedex.dc.model.Open_time_infoModel;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.library.dialog.SDDialogMenu;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.model.RequestModel;
import com.hahatg.sj.R;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Dc_administrationActivity_dc extends BaseActivity
{
	/**
	 * 门店ID
	 **/
	public static final String EXTRA_ID = "extra_id";

	@ViewInject(R.id.tv_name)
	private TextView mTvName;
	@ViewInject(R.id.tv_address)
	private TextView mTvAddress;
	@ViewInject(R.id.et_telphone)
	private ClearEditText mEt_telphone;
	@ViewInject(R.id.ll_add_businesstime)
	private SDGridLinearLayout mLl_add_businesstime;
	@ViewInject(R.id.tv_isClose)
	private TextView mTv_isClose;
	@ViewInject(R.id.tv_add_businesstime)
	private TextView mTv_add_businesstime;
	@ViewInject(R.id.tv_save_change)
	private TextView mTv_save_change;

	/**
	 * Owned here and shared with every adapter bindData creates; loaded rows and added rows both
	 * live in this list.
	 */
	private List<Open_time_infoModel> mListModelOpenTimeInfo = new ArrayList<>();

	/**
	 * Stays null until the first successful load reaches bindData, so clickIsAddBusinesstime and
	 * uploadData treat null as not yet loaded.
	 */
	private Open_time_infoAdapter_dc mAdapter;

	private Dc_bizIndexModel mActModel;

	private String mLid;
	/**
	 * 0 means open and 1 paused; set from the server in bindData and changed by clickIsClose, so a
	 * save without a menu choice sends the loaded value.
	 */
	private int mIs_close;
	private String mTel;
	/**
	 * Four parallel lists holding one entry per time row at the same index, refilled by uploadData
	 * just before each save.
	 */
	private List<String> mBegin_time_h = new ArrayList<>();
	private List<String> mBegin_time_m = new ArrayList<>();
	private List<String> mEnd_time_h = new ArrayList<>();
	private List<String> mEnd_time_m = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_administration_dc);

		init();
	}

	private void init()
	{
		initTitle();
		initIntent();
		// Must follow initIntent, since the request sends mLid.
		requestData();
		register();
	}

	private void initTitle()
	{
		mTitle.setMiddleTextTop("门店管理");
	}

	private void initIntent()
	{
		mLid = getIntent().getStringExtra(EXTRA_ID);
	}

	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz");
		model.putAct("view");
		model.put("lid", mLid);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_bizIndexModel>()
		{
			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				mActModel = actModel;
				// mActModel is replaced even when the status is not positive; bindData runs only
				// when it is.
				if (mActModel.getStatus() > 0)
				{
					bindData();
				}

			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	protected void bindData()
	{
		if (mActModel != null)
		{
			Location_infoModel locationModel = mActModel.getLocation_info();
			if (locationModel != null)
			{
				SDViewBinder.setTextView(mTvName, locationModel.getName());
				SDViewBinder.setTextView(mTvAddress, locationModel.getAddress());
				mEt_telphone.setText(locationModel.getTel());
				mIs_close = locationModel.getIs_close();
				// Any value other than 0 is shown as paused.
				if (locationModel.getIs_close() == 0)
				{
					SDViewBinder.setTextView(mTv_isClose, "正常营业");
				} else
				{
					SDViewBinder.setTextView(mTv_isClose, "暂停营业");
				}
			}
			// The list is cleared and refilled in place and a new adapter is set each time, so
			// rows added but not saved are dropped on every reload.
			mListModelOpenTimeInfo.clear();
			List<Open_time_infoModel> listModel = mActModel.getOpen_time_info();
			if (listModel != null)
			{
				mListModelOpenTimeInfo.addAll(listModel);
			}

			mAdapter = new Open_time_infoAdapter_dc(mListModelOpenTimeInfo, this);
			mLl_add_businesstime.setAdapter(mAdapter);
		}
	}

	private void register()
	{
		mTv_isClose.setOnClickListener(this);
		mTv_add_businesstime.setOnClickListener(this);
		mTv_save_change.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == mTv_isClose)
		{
			clickIsClose();
		} else if (v == mTv_add_businesstime)
		{
			clickIsAddBusinesstime();
		} else if (v == mTv_save_change)
		{
			clickSave_change();
		}
	}

	private void clickSave_change()
	{
		if (uploadData(true))
		{
			requestSave_change();
		}
	}

	private boolean uploadData(boolean needCheck)
	{
		// nothing to save until the store's data has been shown
		if (mAdapter == null)
		{
			return false;
		}
		mTel = mEt_telphone.getText().toString();

		List<Open_time_infoModel> listTime = mAdapter.getData();
		if (listTime != null)
		{
			// Clearing first keeps a repeated save from sending rows twice; if getData returns
			// null, the lists keep their previous contents.
			mBegin_time_h.clear();
			for (Open_time_infoModel time : listTime)
			{
				mBegin_time_h.add(time.getBegin_time_h());
			}

			mBegin_time_m.clear();
			for (Open_time_infoModel time : listTime)
			{
				mBegin_time_m.add(time.getBegin_time_m());
			}

			mEnd_time_h.clear();
			for (Open_time_infoModel time : listTime)
			{
				mEnd_time_h.add(time.getEnd_time_h());
			}

			mEnd_time_m.clear();
			for (Open_time_infoModel time : listTime)
			{
				mEnd_time_m.add(time.getEnd_time_m());
			}
		}

		// Always true once the adapter exists.
		return true;
	}

	private void requestSave_change()
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz");
		model.putAct("save");
		model.put("lid", mLid);
		model.put("is_close", mIs_close);
		model.put("tel", mTel);
		model.put("begin_time_h", mBegin_time_h);
		model.put("begin_time_m", mBegin_time_m);
		model.put("end_time_h", mEnd_time_h);
		model.put("end_time_m", mEnd_time_m);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_bizIndexModel>()
		{
			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// On a positive status the store is fetched again, so the form shows what the
				// server stored.
				mActModel = actModel;
				if (mActModel.getStatus() > 0)
				{
					requestData();
				}

			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	private void clickIsAddBusinesstime()
	{
		if (mAdapter == null)
		{
			return;
		}
		// A blank row model is appended to the shared list and the layout's adapter is notified,
		// so it appears as a new row.
		mListModelOpenTimeInfo.add(new Open_time_infoModel());
		mLl_add_businesstime.getAdapter().notifyDataSetChanged();
	}

	private void clickIsClose()
	{
		SDDialogMenu dialog = new SDDialogMenu();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setItems(new String[]
		{ "正常营业", "暂停营业" });
		dialog.setmListener(new SDDialogMenu.SDDialogMenuListener()
		{
			@Override
			public void onItemClick(View v, int index, SDDialogMenu dialog)
			{
				// Menu index 0 maps to mIs_close 0 and index 1 to 1; the choice is kept only
				// locally until the next save.
				switch (index)
				{
				case 0:
					SDViewBinder.setTextView(mTv_isClose, "正常营业");
					mIs_close = 0;
					break;
				case 1:
					SDViewBinder.setTextView(mTv_isClose, "暂停营业");
					mIs_close = 1;
					break;
				}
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

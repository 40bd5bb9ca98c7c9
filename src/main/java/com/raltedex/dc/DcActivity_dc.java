/*
 * Shows the merchant's takeaway and reservation overview: a pull-to-refresh list of orders, the
 * unsettled amount, a settlement button and a log-out footer. onCreate runs init, which binds the
 * adapter, adds the footer, hooks the refresh listener and starts refreshing, so the first load
 * goes through requestData. Every pull, and each of three order events received on the main
 * thread, calls requestData(false). Log out clears the local user and opens LoginActivity, and the
 * back key exits only on a second press within two seconds.
 */
package com.raltedex.dc;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltedex.BaseActivity;
import com.raltedex.LoginActivity;
import com.raltedex.application.App;
import com.raltedex.constant.Constant;
import com.raltedex.dc.adapter.DcAdapter_dc;
import com.raltedex.dc.model.Dc_bizIndexModel;
import com.raltedex.dc.model.Order_infoModel;
import com.raltedex.event.EnumEventTag;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.dialog.SDDialogConfirm;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.library.utils.SDActivityUtil;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.model.BaseActModel;
import com.raltedex.model.RequestModel;
import com.raltedex.utils.SDFormatUtil;
import com.hahatg.sj.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sunday.eventbus.SDBaseEvent;

import java.util.ArrayList;
import java.util.List;

public class DcActivity_dc extends BaseActivity
{

	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;
	@ViewInject(R.id.tv_unbalance_money)
	private TextView mTv_unbalance_money;
	@ViewInject(R.id.tv_settlement)
	private TextView mTv_settlement;

	private Dc_bizIndexModel mActModel;
	/**
	 * Handed to the adapter by reference and changed in place by SDViewUtil.updateAdapterByList,
	 * so replacing it with a new list would leave the adapter showing the old one.
	 */
	private List<Order_infoModel> mListModel = new ArrayList<>();

	private TextView mTv_quit_login;
	private DcAdapter_dc mAdapter;

	/**
	 * Time in milliseconds of the last back press; starting at 0 puts the first press in the toast
	 * branch of exitApp.
	 */
	private long mExitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_main_dc);

		init();
	}

	private void init()
	{
		initTitle();
		bindDefaultData();
		addQuitLoginFooter();
		// Runs after bindDefaultData because setRefreshing fires the first load, which needs
		// mAdapter to exist.
		initPullToRefreshListView();
		register();
	}

	private void initTitle()
	{
		mTitle.setMiddleTextTop("外卖订座管理");
	}

	private void bindDefaultData()
	{
		mAdapter = new DcAdapter_dc(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);
	}

	private void startPushIntent()
	{
		SDActivityUtil.startActivity(this, App.getApp().mPushIntent);
		App.getApp().mPushIntent = null;
	}

	private void addQuitLoginFooter()
	{
		View view = LayoutInflater.from(this).inflate(R.layout.include_quit_login_dc, null);
		mPtrlv_content.getRefreshableView().addFooterView(view);
		mTv_quit_login = view.findViewById(R.id.tv_quit_login);
		mTv_quit_login.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickQuitLoginDialog();
			}
		});
	}

	private void clickQuitLoginDialog()
	{
		SDDialogConfirm dialog = new SDDialogConfirm();
		dialog.setTextContent("确定要退出吗？");
		dialog.setmListener(new SDDialogCustom.SDDialogCustomListener()
		{

			@Override
			public void onDismiss(SDDialogCustom dialog)
			{

			}

			@Override
			public void onClickConfirm(View v, SDDialogCustom dialog)
			{
				requestInterfaceLoginOut();
			}

			@Override
			public void onClickCancel(View v, SDDialogCustom dialog)
			{
			}
		}).show();
	}

	private void requestInterfaceLoginOut()
	{
		RequestModel model = new RequestModel();
		model.putCtl("biz_user");
		model.putAct("loginout");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<BaseActModel>()
		{
			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// Only a positive status counts as logged out; this activity is finished so back
				// does not return to it.
				if (actModel.getStatus() > 0)
				{
					App.getApp().clearAppsLocalUserModel();
					Intent intent = new Intent(DcActivity_dc.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	private void initPullToRefreshListView()
	{
		mPtrlv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				requestData(false);
			}
		});
		// Shows the refresh header and calls the listener above, which makes the first requestData
		// call.
		mPtrlv_content.setRefreshing();
	}

	/**
	 * 首页
	 * 
	 * @param isLoadMore
	 */
	protected void requestData(final boolean isLoadMore)
	{
		// No action or paging value is sent; isLoadMore is only passed through to
		// updateAdapterByList, and every caller here passes false.
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz");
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
				if (actModel.getStatus() > 0)
				{
					mActModel = actModel;
					// Keeps the whole response in mActModel and copies its order list into the
					// shared mListModel.
					SDViewUtil.updateAdapterByList(mListModel, mActModel.getOrder_info(), mAdapter, isLoadMore);
					SDViewBinder.setTextView(mTv_unbalance_money, SDFormatUtil.formatMoneyChina(mActModel.getUnbalance_money()));
				}
			}

			@Override
			public void onFinish()
			{
				// Runs after success or failure, so the refresh header and progress dialog are
				// always closed.
				mPtrlv_content.onRefreshComplete();
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	private void register()
	{
		// The activity itself is the listener; onClick tells views apart by comparing instances.
		mTv_settlement.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == mTv_settlement)
		{
			requestSettlement();
		}
	}

	/** 申请结算 **/
	private void requestSettlement()
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz");
		model.putAct("dc_supplier_balance");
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
			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	@Override
	public void onEventMainThread(SDBaseEvent event)
	{
		// BaseActivity handles the event first; each of the three order tags then reloads the list
		// from scratch.
		super.onEventMainThread(event);
		EnumEventTag eventEnum = EnumEventTag.valueOf(event.getTagInt());
		switch (eventEnum)
		{
		case TAKEAWAY_ORDER_DC:
			requestData(false);
			break;
		case RESERVATION_ORDER_DC:
			requestData(false);
			break;

		case CLOSE_ORDER_DC:
			requestData(false);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
			{
				exitApp();
			}
			// Every back key event is consumed, so the default back handling never finishes this
			// screen; only the first ACTION_DOWN with no repeat counts, so holding the key does
			// not exit.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exitApp()
	{
		// Example: with mExitTime 0, a press at t=10000 gives 10000 > 2000 and shows the toast; a
		// press at 11500 gives 1500 and exits; a press at 12500 instead would give 2500 and show
		// the toast again.
		if ((System.currentTimeMillis() - mExitTime) > 2000)
		{
			SDToast.showToast("再按一次退出!", Toast.LENGTH_SHORT);
		} else
		{
			App.getApp().exitApp(true);
		}
		// Updated in both branches, so every press starts a new two-second window.
		mExitTime = System.currentTimeMillis();
	}

}

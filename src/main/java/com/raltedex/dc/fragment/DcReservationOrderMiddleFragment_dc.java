/*
 * Shows a paged, pull-to-refresh list of reservation orders for the id given to setId and for one
 * chosen date, loaded from the "dc_biz_resorder" controller with act "order". init binds the
 * adapter to mListModel, wires both pull directions, then the date click. A pull-down, a date pick
 * and the two order events all reset the page and replace the list, while a pull-up appends the
 * next page. Each accepted response is kept in mActModel, which also supplies the date choices, so
 * the date menu opens only after a load has succeeded.
 */
package com.raltedex.dc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.dc.adapter.Reservation_newOrderAdapter_dc;
import com.raltedex.dc.model.Dc_biz_orderIndexModel;
import com.raltedex.dc.model.Dc_orderModel;
import com.raltedex.event.EnumEventTag;
import com.raltedex.fragment.BaseFragment;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.adapter.SDSimpleTextAdapter;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.library.dialog.SDDialogMenu;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.model.PageModel;
import com.raltedex.model.RequestModel;
import com.hahatg.sj.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sunday.eventbus.SDBaseEvent;

import java.util.ArrayList;
import java.util.List;

public class DcReservationOrderMiddleFragment_dc extends BaseFragment
{

	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;

	@ViewInject(R.id.tv_total_number)
	private TextView mTv_total_number;

	/**
	 * Built on mListModel itself, so list changes made by SDViewUtil.updateAdapterByList reach
	 * this adapter.
	 */
	private Reservation_newOrderAdapter_dc mAdapter;

	/**
	 * Page state: reset before each full reload, advanced by increment before a load-more, and
	 * refreshed from each accepted response.
	 */
	private PageModel mPageModel = new PageModel();

	@ViewInject(R.id.tv_time)
	private TextView mTv_time;

	/** 预订时间中文格式 */
	private String mDate;

	/**
	 * Last response whose status was above zero; null until then.
	 */
	private Dc_biz_orderIndexModel mActModel;

	private List<Dc_orderModel> mListModel = new ArrayList<Dc_orderModel>();

	private String mLid;

	/** 记录选择日期 **/
	private int mIndex;

	public void setId(String id)
	{
		mLid = id;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return setContentView(R.layout.fragment_middle_dc);
	}

	@Override
	protected void init()
	{
		bindDefaultData();
		initPullView();
		register();

	}

	private void register()
	{
		mTv_time.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickTime();
			}
		});
	}

	private void clickTime()
	{
		// The date choices come from the last response, so the menu cannot open before one load
		// has succeeded.
		if (mActModel == null)
		{
			return;
		}

		final List<String> data_arrModel = mActModel.getData_arr();

		final SDDialogMenu dialog = new SDDialogMenu(getActivity());

		final SDSimpleTextAdapter<String> adapter = new SDSimpleTextAdapter<String>(data_arrModel, getActivity());

		dialog.setAdapter(adapter);

		dialog.setmListener(new SDDialogMenu.SDDialogMenuListener()
		{
			@Override
			public void onItemClick(View v, int index, SDDialogMenu dialog)
			{
				mIndex = index;
				
				// mDate is sent as the "date" parameter, so it must be set before requestData
				// below.
				mDate = adapter.getItem(index);

				changeSelectTime();

				// false means the current list is replaced, not appended to, so from the first page.
				mPageModel.resetPage();
				requestData(false);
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

	private void changeSelectTime()
	{
		SDViewBinder.setTextView(mTv_time, mDate);

	}

	private void bindDefaultData()
	{
		mAdapter = new Reservation_newOrderAdapter_dc(mListModel, getActivity());
		mPtrlv_content.setAdapter(mAdapter);
	}

	private void initPullView()
	{
		// BOTH turns on pull-down (reload) and pull-up (next page).
		mPtrlv_content.setMode(PullToRefreshBase.Mode.BOTH);
		mPtrlv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				mPageModel.resetPage();
				requestData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// When increment returns false no request is made, so no onFinish will close the
				// pull indicator; the else branch closes it here.
				if (mPageModel.increment())
				{

					requestData(true);
				} else
				{
					mPtrlv_content.onRefreshComplete();
					SDToast.showToast("未找到更多数据");

				}
			}
		});
		// Starts the first load through the refresh listener set above; init makes no other
		// request.
		mPtrlv_content.setRefreshing();
	}

	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_resorder");
		model.putAct("order");
		// lid and date are sent even while still null, that is, before setId or before any date
		// pick.
		model.put("page", mPageModel.getPage());
		model.put("lid", mLid);
		model.put("date", mDate);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_orderIndexModel>()
		{

			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// A response with status 0 or less changes nothing: list, page and header stay as
				// they were.
				if (actModel.getStatus() > 0)
				{
					mActModel = actModel;
					mPageModel.update(mActModel.getPage());
					// isLoadMore true appends the new orders to mListModel; false replaces its
					// contents.
					SDViewUtil.updateAdapterByList(mListModel, mActModel.getDc_order(), mAdapter, isLoadMore);
					SDViewBinder.setTextView(mTv_total_number, mActModel.getTotal());
					// The header is read again from the new date list at mIndex, so it shows a
					// date even on the first load, while mDate is still null.
					SDViewBinder.setTextView(mTv_time, mActModel.getData_arr().get(mIndex));

				}
			}

			@Override
			public void onFinish()
			{
				// Closes the pull indicator opened by a pull or by setRefreshing, and hides the
				// dialog shown in onStart.
				mPtrlv_content.onRefreshComplete();
				SDDialogManager.dismissProgressDialog();
			}
		});

	}

	@Override
	public void onEventMainThread(SDBaseEvent event)
	{
		super.onEventMainThread(event);
		// Reservation and close events reload the first page of the current date.
		EnumEventTag eventEnum = EnumEventTag.valueOf(event.getTagInt());
		switch (eventEnum)
		{
		case RESERVATION_ORDER_DC:
		case CLOSE_ORDER_DC:
			mPageModel.resetPage();
			requestData(false);
			break;

		default:
			break;
		}
	}

}

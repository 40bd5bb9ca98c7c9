/*
 * Shows a paged, pull-to-refresh list of reservation orders for the id set through setId, loaded
 * from the dc_biz_resorder controller. Pulling down resets to the first page, and pulling up asks
 * for the next page if the page model allows one. The first load starts automatically when the
 * view is set up. RESERVATION_ORDER_DC and CLOSE_ORDER_DC events, such as the one the close-reason
 * dialog posts, reload from the first page.
 */
package com.raltedex.dc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltedex.dc.adapter.Reservation_newOrderAdapter_dc;
import com.raltedex.dc.model.Dc_biz_orderIndexModel;
import com.raltedex.dc.model.Dc_orderModel;
import com.raltedex.event.EnumEventTag;
import com.raltedex.fragment.BaseFragment;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.library.utils.SDToast;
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

/**
 * 预约左边订单列表
 * 
 */
public class DcReservationOrderLeftFragment_dc extends BaseFragment
{
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;

	private Dc_biz_orderIndexModel mActModel;
	private Reservation_newOrderAdapter_dc mAdapter;
	/**
	 * Paging state shared by pull-down, pull-up and event reloads; each of them updates it before
	 * calling requestData, which reads the page at send time.
	 */
	private PageModel mPageModel = new PageModel();
	private List<Dc_orderModel> mListModel = new ArrayList<>();
	/**
	 * Sent as "lid" with every request; set it before init runs, because init starts the first
	 * load at once.
	 */
	private String mLid;

	public void setId(String id)
	{
		this.mLid = id;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return setContentView(R.layout.fragment_left_dc);
	}

	@Override
	protected void init()
	{
		bindDefaultData();
		initPullToRefreshListView();
	}

	private void bindDefaultData()
	{
		mAdapter = new Reservation_newOrderAdapter_dc(mListModel, getActivity());
		mPtrlv_content.setAdapter(mAdapter);
	}

	private void initPullToRefreshListView()
	{
		// BOTH enables pull-down for a fresh first page and pull-up for the next page.
		mPtrlv_content.setMode(PullToRefreshBase.Mode.BOTH);
		mPtrlv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				mPageModel.resetPage();
				requestData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// When increment refuses, no request is made, so the refresh indicator has to be
				// ended here rather than in onFinish.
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

		// Starts the first load through the pull-down listener, which resets the page and requests
		// it.
		mPtrlv_content.setRefreshing();
	}

	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_resorder");
		model.put("page", mPageModel.getPage());
		model.put("lid", mLid);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_orderIndexModel>() {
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
					// Stores the server's paging info so later increment calls work from it.
					mPageModel.update(mActModel.getPage());
					// isLoadMore is true only for pull-up requests; pull-down and event reloads
					// pass false.
					SDViewUtil.updateAdapterByList(mListModel, mActModel.getDc_order(), mAdapter, isLoadMore);
				}
			}

			@Override
			public void onFinish()
			{
				// Runs in onFinish, so the pull indicator and progress dialog close after a
				// success and after a non-positive status alike.
				mPtrlv_content.onRefreshComplete();
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

	@Override
	public void onEventMainThread(SDBaseEvent event)
	{
		super.onEventMainThread(event);
		EnumEventTag eventEnum = EnumEventTag.valueOf(event.getTagInt());
		switch (eventEnum)
		{
		case RESERVATION_ORDER_DC:
			// Reloads from the first page, as the list is replaced.
			mPageModel.resetPage();
			requestData(false);
			break;
		// Posted by the close-reason dialog after a successful close; reloading from page one
		// shows the list without the stale state of the closed order.
		case CLOSE_ORDER_DC:
			mPageModel.resetPage();
			requestData(false);
			break;
		default:
			break;
		}
	}
}

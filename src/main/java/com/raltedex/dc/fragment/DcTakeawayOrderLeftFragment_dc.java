/*
 * Shows a paged list of orders for the id given by setId, fetched from the dc_biz_order endpoint
 * into a pull-to-refresh list. init binds the adapter to the shared mListModel and then starts a
 * refresh. Pulling down resets mPageModel and replaces the list; pulling up advances the page and
 * appends to it. Each request shows a progress dialog, and on a positive status it stores the
 * response, updates paging and fills the list. Two bus events also reload the list from the first
 * page.
 */
package com.raltedex.dc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltedex.dc.adapter.Takeaway_newOrderAdapter_dc;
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

public class DcTakeawayOrderLeftFragment_dc extends BaseFragment {
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;

	private PageModel mPageModel = new PageModel();
	private List<Dc_orderModel> mListModel = new ArrayList<>();
	private Takeaway_newOrderAdapter_dc mAdapter;
	private Dc_biz_orderIndexModel mActModel;
	private String mLid;

	/**
	 * The id is read each time a request is built, so it should be set before init's first refresh
	 * for it to go out as lid.
	 */
	public void setId(String id) {
		mLid = id;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return setContentView(R.layout.fragment_left_dc);
	}

	@Override
	protected void init() {
		// The adapter is attached before the refresh starts, so the first response has a list to
		// fill.
		bindDefaultData();
		initPullToRefreshListView();

	}

	private void bindDefaultData() {
		mAdapter = new Takeaway_newOrderAdapter_dc(mListModel, getActivity());
		mPtrlv_content.setAdapter(mAdapter);
	}

	private void initPullToRefreshListView() {
		mPtrlv_content.setMode(PullToRefreshBase.Mode.BOTH);

		mPtrlv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				mPageModel.resetPage();
				requestData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 上拉加载
				if (mPageModel.increment()) {
					requestData(true);
				} else {
					mPtrlv_content.onRefreshComplete();
					SDToast.showToast("未找到更多数据");
				}
			}
		});
		// Starts the first load through the refresh listener, with the indicator showing.
		mPtrlv_content.setRefreshing();
	}
	
	/**
	 * isLoadMore is final so the callback can read it: true appends the fetched page to
	 * mListModel, false replaces its contents.
	 */
	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_order");
		model.put("page",mPageModel.getPage());
		model.put("lid", mLid);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_orderIndexModel>()
		{

			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
				// A status of zero or less leaves mActModel, paging and the list as they were.
				if (actModel.getStatus()>0) {
					// 请求数据成功
					
					mActModel = actModel;
					// Storing the server's page info lets the next increment know whether another
					// page exists.
					mPageModel.update(actModel.getPage());
					
					SDViewUtil.updateAdapterByList(mListModel, mActModel.getDc_order(), mAdapter, isLoadMore);

			
				}
			}
			@Override
			public void onFinish() {
				// Ends both indicators started for this request: the pull animation and the dialog
				// opened in onStart.
				mPtrlv_content.onRefreshComplete();
				SDDialogManager.dismissProgressDialog();
			}
		});
	}
	
	
	@Override
	public void onEventMainThread(SDBaseEvent event) {
		super.onEventMainThread(event);
		EnumEventTag eventEnum = EnumEventTag.valueOf(event.getTagInt());
		switch (eventEnum) {
		case TAKEAWAY_ORDER_DC:
			// The list is replaced, so the first page is asked for again.
			mPageModel.resetPage();
			requestData(false);
			break;
		// Handled the same way as TAKEAWAY_ORDER_DC; any other tag is ignored once the base class
		// has seen it.
		case CLOSE_ORDER_DC:
			mPageModel.resetPage();
			requestData(false);
			break;
		default:
			break;
		}
	}
	

}

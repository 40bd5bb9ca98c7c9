/*
 * Lists orders for one id and a chosen date, with a total count and a tappable date label above a
 * pull-to-refresh list. Requests go to dc_biz_order with act order and send page, lid and the last
 * picked date. On a positive response the code stores mActModel, updates paging, fills the list,
 * and shows the total and the date at mIndex. Tapping the date opens a bottom menu built from the
 * response's date list, and a pick stores its index and text and reloads from page one. Pull-down
 * and two bus events also reload from page one, while pull-up appends the next page.
 */
package com.raltedex.dc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.dc.adapter.Takeaway_newOrderAdapter_dc;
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

public class DcTakeawayOrderMiddleFragment_dc extends BaseFragment {
	
	
	@ViewInject(R.id.tv_time)
	private TextView mTv_time;
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;
	@ViewInject(R.id.tv_total_number)
	private TextView mTv_total_number;

	private List<Dc_orderModel> mListModel = new ArrayList<Dc_orderModel>();
	private Takeaway_newOrderAdapter_dc mAdapter;
	private Dc_biz_orderIndexModel mActModel;
	private PageModel mPageModel = new PageModel();
	/**
	 * mDate and mIndex are set together from a menu pick; mIndex starts at 0, so the label shows
	 * the response's first date until a pick is made.
	 */
	private String mDate;
	private int mIndex;
	private String mLid;

	
	
	public void setId(String id) {
		mLid = id;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return setContentView(R.layout.fragment_middle_dc);
	}

	@Override
	protected void init() {
		bindDefaultData();
		initPullToRefreshListView();
		// Clicks that arrive before the first successful response are ignored by clickTime.
		register();

	}


	private void register() {
		mTv_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickTime();
			}

		});
	}
	
	private void clickTime() {
		// mActModel is only set after a successful response, and the menu choices come from its
		// date list, so the menu does nothing until one has arrived.
		if (mActModel == null) {
			return;
		}
		// The menu lists the dates of the last successful response, so a picked index refers to
		// that list.
		List<String> data_arrModel = mActModel.getData_arr();
		SDDialogMenu dialog = new SDDialogMenu(getActivity());
		final SDSimpleTextAdapter<String> adapter = new SDSimpleTextAdapter<String>(data_arrModel, getActivity());
		
		dialog.setAdapter(adapter);
		dialog.setmListener(new SDDialogMenu.SDDialogMenuListener() {
			
			@Override
			public void onItemClick(View v, int index, SDDialogMenu dialog) {
				// Example: picking the third entry sets mIndex to 2 and mDate to that entry, and
				// each later response labels tv_time with getData_arr().get(2).
				mIndex = index;
				mDate = adapter.getItem(index);
				// Shows the picked date at once, before the reload answers.
				changeSelectTime();
				// Changing the date replaces the list, starting again from the first page.
				mPageModel.resetPage();
				requestData(false);
			}
			
			// Dismissing or cancelling the menu keeps the current date and list.
			@Override
			public void onDismiss(SDDialogMenu dialog) {
				
			}
			
			@Override
			public void onCancelClick(View v, SDDialogMenu dialog) {
				
			}
		});
		dialog.showBottom();
		
	}
	
	private void changeSelectTime() {
		SDViewBinder.setTextView(mTv_time, mDate);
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
		// Starts the first load through the refresh listener.
		mPtrlv_content.setRefreshing();
	}

	/**
	 * true appends the fetched page to mListModel; false replaces its contents.
	 */
	private void requestData(final boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_order");
		model.putAct("order");
		model.put("page",mPageModel.getPage());
		model.put("lid", mLid);
		// mDate stays null until a date is picked, so the first requests send no chosen date.
		model.put("date", mDate);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Dc_biz_orderIndexModel>() {

			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				// A non-positive status leaves the list, paging, total and label unchanged.
				if (actModel.getStatus() > 0) {
					// 请求数据成功

					mActModel = actModel;
					mPageModel.update(actModel.getPage());

					SDViewUtil.updateAdapterByList(mListModel, mActModel.getDc_order(), mAdapter, isLoadMore);
					
					SDViewBinder.setTextView(mTv_total_number, mActModel.getTotal());
					// The label is rewritten from the response using mIndex, so it shows the
					// server's entry at the stored index rather than mDate itself.
					SDViewBinder.setTextView(mTv_time, mActModel.getData_arr().get(mIndex));

				}
			}

			@Override
			public void onFinish() {
				// Closes both the pull animation and the dialog opened in onStart.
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
		// Same reload as TAKEAWAY_ORDER_DC; other tags are ignored once the base class has handled
		// them.
		case CLOSE_ORDER_DC:
			mPageModel.resetPage();
			requestData(false);
			break;
		default:
			break;
		}
	}
}

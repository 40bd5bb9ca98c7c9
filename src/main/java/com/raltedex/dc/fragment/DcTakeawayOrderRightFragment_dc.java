/*
 * Shows a paged list of reminder entries for the id given by setId, using the reminder adapter
 * over a pull-to-refresh list. Requests go to dc_biz_order with act dc_reminder and send page and
 * lid. A positive status stores the response, updates paging and puts the response's getList
 * entries into mListModel. Pull-down reloads from page one and replaces the list, and pull-up
 * appends the next page. Unlike the other order lists, it defines no bus event handler of its own.
 */
package com.raltedex.dc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltedex.dc.adapter.Takeaway_reminderAdapter_dc;
import com.raltedex.dc.model.Dc_biz_orderIndexModel;
import com.raltedex.dc.model.Dc_orderModel;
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

import java.util.ArrayList;
import java.util.List;

public class DcTakeawayOrderRightFragment_dc extends BaseFragment
{

	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;

	private PageModel mPageModel = new PageModel();
	private List<Dc_orderModel> mListModel = new ArrayList<>();
	private Takeaway_reminderAdapter_dc mAdapter;
	private Dc_biz_orderIndexModel mActModel;
	private String mLid;

	/**
	 * The id is read each time a request is built, so it should be set before init's first
	 * refresh.
	 */
	public void setId(String id)
	{
		mLid = id;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		return setContentView(R.layout.fragment_left_dc);
	}

	@Override
	protected void init()
	{
				// The adapter is bound first so the first response has a list to fill.
				bindDefaultData();
				initPullToRefreshListView();

	}

	private void bindDefaultData()
	{
		mAdapter = new Takeaway_reminderAdapter_dc(mListModel, getActivity());
		mPtrlv_content.setAdapter(mAdapter);
	}

	private void initPullToRefreshListView()
	{
		mPtrlv_content.setMode(PullToRefreshBase.Mode.BOTH);

		mPtrlv_content
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
				{

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView)
					{
						// 下拉刷新
						mPageModel.resetPage();
						requestData(false);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView)
					{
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
	 * isLoadMore true appends the fetched page to mListModel; false replaces its contents.
	 */
	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_order");
		model.putAct("dc_reminder");
		model.put("page",mPageModel.getPage());
		model.put("lid", mLid);
		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<Dc_biz_orderIndexModel>()
				{

					@Override
					public void onStart()
					{
						SDDialogManager.showProgressDialog("");
					}

					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo)
					{

						if (actModel.getStatus() > 0)
						{
							// 请求数据成功
							mActModel = actModel;
							
							// The server's page info decides whether the next increment may load
							// another page.
							mPageModel.update(actModel.getPage());
							// Entries come from getList, not from getDc_order as in the other
							// order lists.
							SDViewUtil.updateAdapterByList(mListModel, mActModel.getList(), mAdapter, isLoadMore);

						}
					}

					@Override
					public void onFinish()
					{
						// Ends the pull animation and the dialog from onStart together.
						mPtrlv_content.onRefreshComplete();
						SDDialogManager.dismissProgressDialog();
					}
				});
	}

}

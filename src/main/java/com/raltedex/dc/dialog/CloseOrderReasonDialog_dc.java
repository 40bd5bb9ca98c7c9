/*
 * Shows a close-order dialog where the user picks one of five preset reasons or types their own,
 * and sends that reason with the order id to the server's close_order action. Picking a preset
 * empties the text box, and typing text clears the preset, so confirm reads exactly one of them.
 * The preset wins when both are set. On a positive response status it closes itself and posts
 * CLOSE_ORDER_DC, which the reservation list fragment uses to reload.
 */
package com.raltedex.dc.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.raltedex.dc.adapter.CloseOrderAdapter_dc;
import com.raltedex.dc.model.CloseOrderReasonModel;
import com.raltedex.event.EnumEventTag;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.model.BaseActModel;
import com.raltedex.model.RequestModel;
import com.hahatg.sj.R;
import com.lidroid.xutils.http.ResponseInfo;
import com.sunday.eventbus.SDEventManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 关闭订单原因dialog
 * 
 */
public class CloseOrderReasonDialog_dc extends SDDialogCustom implements SDDialogCustom.SDDialogCustomListener
{

	private ListView mLv_content;
	private EditText mEt_reason;

	private CloseOrderAdapter_dc mAdapter;

	/**
	 * Order id sent as "id" in the close request; it stays 0 unless setmId is called before the
	 * user confirms.
	 */
	private int mId;

	public void setmId(int mId)
	{
		this.mId = mId;
	}

	public CloseOrderReasonDialog_dc()
	{
		super();
	}

	public CloseOrderReasonDialog_dc(Activity activity)
	{
		super(activity);
	}

	@Override
	protected void init()
	{
		super.init();

		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_closeorder_dc, null);

		findViews(view);

		setCustomView(view);
		// Keeps the dialog open after a button press, so a failed check or a failed request leaves
		// it on screen and only the explicit dismiss() calls close it.
		setmDismissAfterClick(false);
		setmListener(this);

		List<CloseOrderReasonModel> listModel = createListModel();
		mAdapter = new CloseOrderAdapter_dc(listModel, mActivity);
		mLv_content.setAdapter(mAdapter);
		mLv_content.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Marks the clicked preset and empties the text box so only one reason source is
				// active; emptying the box re-enters afterTextChanged with empty text, which
				// leaves this selection in place.
				mAdapter.setmSelectedPosition((int) id, true);
				mEt_reason.setText("");
			}
		});
		// The call goes through the click listener above, so the dialog opens with the first
		// preset marked and an empty text box.
		mLv_content.performItemClick(null, 0, 0);// 默认选中第一条
	}

	private void findViews(View view)
	{
		mLv_content = view.findViewById(R.id.lv_content);
		mEt_reason = view.findViewById(R.id.et_reason);
		mEt_reason.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable e)
			{
				// Only non-empty text drops the preset, so the setText("") from a list click does
				// not undo that click, while any typed character makes confirm use the typed text.
				if (!TextUtils.isEmpty(e.toString()))
				{
					mAdapter.clearSelection();
				}
			}
		});
	}

	private List<CloseOrderReasonModel> createListModel()
	{
		List<CloseOrderReasonModel> list = new ArrayList<CloseOrderReasonModel>();
		list.add(new CloseOrderReasonModel("假订单"));
		list.add(new CloseOrderReasonModel("重复订单"));
		list.add(new CloseOrderReasonModel("联系不上用户"));
		list.add(new CloseOrderReasonModel("美食已售完"));
		list.add(new CloseOrderReasonModel("不在配送范围"));
		return list;
	}

	@Override
	public void onClickCancel(View v, SDDialogCustom dialog)
	{
		dismiss();
	}

	@Override
	public void onClickConfirm(View v, SDDialogCustom dialog)
	{
		String strReason = "";
		// A marked preset takes precedence; the typed text is read only when no preset is marked,
		// as after typing has cleared it.
		CloseOrderReasonModel model = mAdapter.getmSelectedModel();
		if (model != null)// 选择的
		{
			strReason = model.getReason();
		} else
		// 输入的
		{
			strReason = mEt_reason.getText().toString();
		}

		// Empty here means no preset and an empty box; the tip is shown and the dialog stays open.
		if (TextUtils.isEmpty(strReason))
		{
			showTip("请选择或输入关闭原因");
		} else
		{
			requestCloseOrderReason(strReason);
		}
	}

	@Override
	public void onDismiss(SDDialogCustom dialog)
	{
	}

	private void requestCloseOrderReason(String reason)
	{
		RequestModel model = new RequestModel();
		model.putCtl("dc_biz_resorder");
		model.putAct("close_order");
		model.put("id", mId);
		model.put("close_reason", reason);
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<BaseActModel>() {
			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// Only a positive status closes the dialog and posts CLOSE_ORDER_DC, which the
				// reservation list fragment handles by reloading its first page; otherwise the
				// dialog stays open for another try.
				if (actModel.getStatus() > 0)
				{
					CloseOrderReasonDialog_dc.this.dismiss();
					SDEventManager.post(EnumEventTag.CLOSE_ORDER_DC.ordinal());
				}
			}

			@Override
			public void onFinish()
			{
				// Runs in onFinish, so the progress dialog shown in onStart is hidden whatever the
				// outcome.
				SDDialogManager.dismissProgressDialog();
			}
		});
	}
}

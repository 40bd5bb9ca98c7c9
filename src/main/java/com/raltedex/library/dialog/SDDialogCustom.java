/*
 * Dialog with a content frame and cancel and confirm buttons from dialog_custom; the constructors
 * call init so the views exist before setCustomView. A button click tells the listener, then
 * dismisses unless mDismissAfterClick was turned off. Every dismissal, by button or otherwise,
 * reaches the listener's onDismiss.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.library.utils.SDToast;
import com.hahatg.sj.R;

/**
 * 自定义内容，带取消、确定按钮的dialog
 */
public class SDDialogCustom extends SDDialogBase implements View.OnClickListener
{

	private FrameLayout mFl_content;
	private View mTv_cancel;
	private View mTv_confirm;

	private boolean mDismissAfterClick = true;
	private SDDialogCustomListener mListener;

	public SDDialogCustom()
	{
		super();
		init();
	}

	public SDDialogCustom(Activity activity)
	{
		super(activity);
		init();
	}

	/**
	 * Called from the constructors, so a subclass override runs before that subclass's own field
	 * initializers.
	 */
	protected void init()
	{
		setContentView(R.layout.dialog_custom);
		mFl_content = findViewById(R.id.fl_content);
		mTv_cancel = findViewById(R.id.tv_cancel);
		mTv_confirm = findViewById(R.id.tv_confirm);
		mTv_cancel.setOnClickListener(this);
		mTv_confirm.setOnClickListener(this);
		setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (mListener != null)
				{
					mListener.onDismiss(SDDialogCustom.this);
				}
			}
		});
	}

	public void setCustomView(View view)
	{
		mFl_content.removeAllViews();
		mFl_content.addView(view);
	}

	public void setmDismissAfterClick(boolean dismissAfterClick)
	{
		this.mDismissAfterClick = dismissAfterClick;
	}

	public SDDialogCustom setmListener(SDDialogCustomListener listener)
	{
		this.mListener = listener;
		return this;
	}

	public void showTip(String tip)
	{
		SDToast.showToast(tip);
	}

	@Override
	public void onClick(View v)
	{
		if (mListener != null)
		{
			if (v == mTv_cancel)
			{
				mListener.onClickCancel(v, this);
			} else
			{
				mListener.onClickConfirm(v, this);
			}
		}
		// With this flag false, the dialog stays open after either button, and the listener must
		// dismiss it.
		if (mDismissAfterClick)
		{
			dismiss();
		}
	}

	public interface SDDialogCustomListener
	{
		public void onClickCancel(View v, SDDialogCustom dialog);

		public void onClickConfirm(View v, SDDialogCustom dialog);

		public void onDismiss(SDDialogCustom dialog);
	}

}

/*
 * Menu dialog listing items in a ListView with a cancel button below. Choosing an item or cancel
 * tells the listener and then dismisses, and each dismissal also reaches onDismiss, so one click
 * brings two listener calls. setItems wraps strings in SDSimpleTextAdapter, while setAdapter
 * accepts any adapter.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.raltedex.library.adapter.SDSimpleTextAdapter;
import com.hahatg.sj.R;

import java.util.Arrays;

/**
 * 菜单列表dialog，带取消按钮
 */
public class SDDialogMenu extends SDDialogBase
{

	private ListView mLv_content;
	private SDDialogMenuListener mListener;

	public SDDialogMenu()
	{
		super();
		init();
	}

	public SDDialogMenu(Activity activity)
	{
		super(activity);
		init();
	}

	private void init()
	{
		setContentView(R.layout.dialog_menu);
		mLv_content = findViewById(R.id.lv_content);
		mLv_content.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (mListener != null)
				{
					// The index is the row position, which matches the array index given to
					// setItems.
					mListener.onItemClick(view, position, SDDialogMenu.this);
				}
				dismiss();
			}
		});
		findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mListener != null)
				{
					mListener.onCancelClick(v, SDDialogMenu.this);
				}
				dismiss();
			}
		});
		// Fires for every dismissal, including back presses and the dismiss calls above.
		setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (mListener != null)
				{
					mListener.onDismiss(SDDialogMenu.this);
				}
			}
		});
	}

	public void setItems(String[] items)
	{
		// Built with the owning activity from SDDialogBase, which inflates the rows.
		setAdapter(new SDSimpleTextAdapter<String>(Arrays.asList(items), mActivity));
	}

	public void setAdapter(BaseAdapter adapter)
	{
		mLv_content.setAdapter(adapter);
	}

	public void setmListener(SDDialogMenuListener listener)
	{
		this.mListener = listener;
	}

	public interface SDDialogMenuListener
	{
		public void onItemClick(View v, int index, SDDialogMenu dialog);

		public void onCancelClick(View v, SDDialogMenu dialog);

		public void onDismiss(SDDialogMenu dialog);
	}

}

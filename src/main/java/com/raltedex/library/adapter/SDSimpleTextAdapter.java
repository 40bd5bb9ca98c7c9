/*
 * Single-text-row adapter that shows each item through String.valueOf, so a null item prints
 * "null" and other types show their toString. SDDialogMenu uses it for string menus.
 */
package com.raltedex.library.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hahatg.sj.R;

import java.util.List;

public class SDSimpleTextAdapter<T> extends SDSimpleBaseAdapter<T>
{

	public SDSimpleTextAdapter(List<T> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_simple_text;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, T model)
	{
		TextView tv_content = get(R.id.tv_content, convertView);
		tv_content.setText(String.valueOf(model));
	}

}

/*
 * Callback for InterfaceServer. actModel holds the parsed reply and is set before onSuccess runs.
 */
package com.raltedex.http.listener;

import com.lidroid.xutils.http.ResponseInfo;

public abstract class SDRequestCallBack<T>
{

	public T actModel;

	public void onStart()
	{
	}

	public abstract void onSuccess(ResponseInfo<String> responseInfo);

	public void onFinish()
	{
	}

}

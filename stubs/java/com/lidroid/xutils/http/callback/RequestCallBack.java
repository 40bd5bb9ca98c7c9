// Small stand-in for xUtils 2's RequestCallBack, written for this project because xUtils 2 is not served here.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T>
{
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/**
	 * xUtils passes an HttpException here, while this stub takes any Exception.
	 */
	public abstract void onFailure(Exception error, String msg);
}

/*
 * Hands out xUtils HttpUtils clients with a 10-second timeout: getHttpUtils lazily builds one
 * shared client whose HTTP cache expiry is set to 0, while newHttpUtils builds a new client on
 * every call.
 */
package com.raltedex.common;

import com.lidroid.xutils.HttpUtils;

public class HttpManager
{

	private static final int TIME_OUT = 10 * 1000;

	private static HttpUtils mHttpUtils = null;

	public static HttpUtils getHttpUtils()
	{
		if (mHttpUtils == null)
		{
			mHttpUtils = new HttpUtils(TIME_OUT);
			mHttpUtils.configCurrentHttpCacheExpiry(0);
		}
		return mHttpUtils;
	}

	public static HttpUtils newHttpUtils()
	{
		return new HttpUtils(TIME_OUT);
	}

}

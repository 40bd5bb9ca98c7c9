package com.raltedex.common;

import com.lidroid.xutils.HttpUtils_2;

public class HttpManager
{

	private static final int TIME_OUT = 10 * 1000;

	private static HttpUtils_2 mHttpUtils = null;

	public static HttpUtils_2 getHttpUtils()
	{
		if (mHttpUtils == null)
		{
			mHttpUtils = new HttpUtils_2(TIME_OUT);
			mHttpUtils.configCurrentHttpCacheExpiry(0);
		}
		return mHttpUtils;
	}

	public static HttpUtils_2 newHttpUtils()
	{
		return new HttpUtils_2(TIME_OUT);
	}

}

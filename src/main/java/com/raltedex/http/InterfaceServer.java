/*
 * Sends a RequestModel's data as a JSON body to the server API URL and parses the string reply
 * into the callback's type argument. It then toasts any info text before calling onSuccess.
 * onStart runs before sending, and onFinish runs once on either outcome, including when parsing
 * throws in the success path.
 */
package com.raltedex.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.raltedex.common.HttpManager;
import com.raltedex.constant.ApkConstant;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.utils.SDToast;
import com.raltedex.model.BaseActModel;
import com.raltedex.model.RequestModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class InterfaceServer
{

	private static InterfaceServer mInstance;

	private Gson mGson = new Gson();

	public static InterfaceServer getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new InterfaceServer();
		}
		return mInstance;
	}

	public <T> void requestInterface(RequestModel model, final SDRequestCallBack<T> callBack)
	{
		callBack.onStart();
		String body = mGson.toJson(model.getData());
		HttpManager.getHttpUtils().send(ApkConstant.getServerApiUrl(), body, new RequestCallBack<String>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				try
				{
					// T of the caller's anonymous subclass
					Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
					callBack.actModel = mGson.fromJson(responseInfo.result, type);
					String info = ((BaseActModel) callBack.actModel).getInfo();
					if (!TextUtils.isEmpty(info))
					{
						SDToast.showToast(info);
					}
					callBack.onSuccess(responseInfo);
				} finally
				{
					callBack.onFinish();
				}
			}

			@Override
			public void onFailure(Exception error, String msg)
			{
				callBack.onFinish();
			}
		});
	}

}

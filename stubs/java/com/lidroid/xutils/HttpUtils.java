// Small stand-in for xUtils 2's HttpUtils, written for this project because xUtils 2 is not served here.
package com.lidroid.xutils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class HttpUtils
{

	private static final AtomicInteger mPendingCount = new AtomicInteger();

	private int mConnTimeout;

	public HttpUtils(int connTimeout)
	{
		this.mConnTimeout = connTimeout;
	}

	public HttpUtils configCurrentHttpCacheExpiry(long expiry)
	{
		// The expiry is ignored and nothing is cached here, while xUtils 2 keeps responses in its
		// cache for that long.
		return this;
	}

	public static int getPendingCount()
	{
		return mPendingCount.get();
	}

	public void send(final String url, final String body, final RequestCallBack<String> callBack)
	{
		mPendingCount.incrementAndGet();
		new Thread()
		{
			@Override
			public void run()
			{
				String result = null;
				IOException error = null;
				try
				{
					result = post(url, body);
				} catch (IOException e)
				{
					error = e;
				}
				final String answer = result;
				final IOException failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							if (failure == null)
							{
								callBack.onSuccess(new ResponseInfo<String>(answer));
							} else
							{
								callBack.onFailure(failure, failure.getMessage());
							}
						} finally
						{
							mPendingCount.decrementAndGet();
						}
					}
				});
			}
		}.start();
	}

	private String post(String url, String body) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			conn.setConnectTimeout(mConnTimeout);
			conn.setReadTimeout(mConnTimeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300)
			{
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			try
			{
				return new String(in.readAllBytes(), "UTF-8");
			} finally
			{
				in.close();
			}
		} finally
		{
			conn.disconnect();
		}
	}

}

// Small stand-in for xUtils 2's ResponseInfo, written for this project because xUtils 2 is not served here.
package com.lidroid.xutils.http;

public class ResponseInfo<T>
{
	/**
	 * Only the result is held, without xUtils' status code or headers.
	 */
	public final T result;

	public ResponseInfo(T result)
	{
		this.result = result;
	}
}

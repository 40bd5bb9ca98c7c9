/*
 * Holds app-wide constants; the server API URL is joined from scheme, host and path when the class
 * loads, and getServerApiUrl returns it unless the system property server.api.url is set.
 */
package com.raltedex.constant;

public class ApkConstant
{
	public static final boolean DEBUG = false; // 调试模式

	public static final String KEY_AES = "AES_KEY_PLACEHOLDER";

	public static final String SERVER_API_URL_PRE = "https://";
	public static final String SERVER_API_URL_MID = "www.shop.example";
	public static final String SERVER_API_URL_END = "/mapi/index.php";
	public static final String SERVER_API_URL = SERVER_API_URL_PRE + SERVER_API_URL_MID + SERVER_API_URL_END;

	public static String getServerApiUrl()
	{
		return System.getProperty("server.api.url", SERVER_API_URL);
	}
}

/*
 * Formats a money amount string for display in yuan with exactly two decimals.
 */
package com.raltedex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SDFormatUtil
{

	/**
	 * "12.5000" -> "¥12.50"；null返回""，不是数字原样返回
	 */
	public static String formatMoneyChina(String money)
	{
		if (money == null)
		{
			return "";
		}
		try
		{
			// trim allows surrounding spaces, and toPlainString keeps exponent input such as 1e3
			// as ¥1000.00 rather than scientific notation.
			return "¥" + new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e)
		{
			return money;
		}
	}

}

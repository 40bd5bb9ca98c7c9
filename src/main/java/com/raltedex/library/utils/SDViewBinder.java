/*
 * Sets a TextView's text, turning null into an empty string so old text is cleared.
 */
package com.raltedex.library.utils;

import android.widget.TextView;

public class SDViewBinder
{

	public static void setTextView(TextView textView, String content)
	{
		textView.setText(content == null ? "" : content);
	}

}

/*
 * Holds the title type that BaseActivity checks when deciding whether to add the SDTitle bar.
 */
package com.raltedex.constant;

public class Constant
{

	public enum TitleType
	{
		TITLE
	}

}

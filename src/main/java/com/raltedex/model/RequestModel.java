/*
 * Collects request parameters in insertion order, with ctl and act as named shortcuts; getData
 * hands out the live map, not a copy.
 */
package com.raltedex.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestModel
{

	private Map<String, Object> mData = new LinkedHashMap<String, Object>();

	public void putCtl(String ctl)
	{
		put("ctl", ctl);
	}

	public void putAct(String act)
	{
		put("act", act);
	}

	public void put(String key, Object value)
	{
		// Putting an existing key replaces its value but keeps its original position.
		mData.put(key, value);
	}

	public Map<String, Object> getData()
	{
		return mData;
	}

}

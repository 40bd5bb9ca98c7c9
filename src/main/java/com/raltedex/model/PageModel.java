/*
 * Tracks the current page and the page total of a paged answer; starting at page 1 with a total of
 * 0, increment refuses until update copies in a total.
 */
package com.raltedex.model;

public class PageModel
{

	private int page = 1;
	private int page_total;

	public int getPage()
	{
		return page;
	}

	public void resetPage()
	{
		page = 1;
	}

	/**
	 * 还有下一页时翻到下一页并返回true
	 */
	public boolean increment()
	{
		if (page < page_total)
		{
			page++;
			return true;
		}
		return false;
	}

	/**
	 * Copies both fields from a parsed answer; null leaves the state as it was.
	 */
	public void update(PageModel model)
	{
		if (model != null)
		{
			page = model.page;
			page_total = model.page_total;
		}
	}

}

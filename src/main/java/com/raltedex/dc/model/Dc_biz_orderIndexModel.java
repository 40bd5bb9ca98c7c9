/*
 * Extends BaseActModel with paging data, a total kept as text, a list of strings and two lists of
 * orders. The setters keep the given references without copying, so later changes to a passed list
 * show through the getters.
 */
package com.raltedex.dc.model;

import com.raltedex.model.BaseActModel;
import com.raltedex.model.PageModel;

import java.util.List;

public class Dc_biz_orderIndexModel extends BaseActModel
{
	private String lid;
	/**
	 * dc_order and list share an element type but are independent, so filling one leaves the other
	 * null.
	 */
	private List<Dc_orderModel> dc_order;
	private PageModel page;
	private List<Dc_orderModel> list;
	private String total;
	private List<String> data_arr;
	public String getLid() {
		return lid;
	}
	public void setLid(String lid) {
		this.lid = lid;
	}
	public List<Dc_orderModel> getDc_order() {
		return dc_order;
	}
	public void setDc_order(List<Dc_orderModel> dc_order) {
		this.dc_order = dc_order;
	}
	public PageModel getPage() {
		return page;
	}
	public void setPage(PageModel page) {
		this.page = page;
	}
	public List<Dc_orderModel> getList() {
		return list;
	}
	public void setList(List<Dc_orderModel> list) {
		this.list = list;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public List<String> getData_arr() {
		return data_arr;
	}
	public void setData_arr(List<String> data_arr) {
		this.data_arr = data_arr;
	}
}

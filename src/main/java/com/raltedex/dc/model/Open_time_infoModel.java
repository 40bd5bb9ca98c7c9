/*
 * Holds opening hours for one location as separate hour and minute strings for the begin and end
 * times.
 */
package com.raltedex.dc.model;

public class Open_time_infoModel {
	private String location_id;
	/**
	 * The time parts start as "00", so an unset part reads "00" rather than null. The setters
	 * accept any string, including null or out-of-range text, and never check that begin comes
	 * before end.
	 */
	private String begin_time_h = "00";
	private String begin_time_m = "00";
	private String end_time_h = "00";
	private String end_time_m = "00";

	public String getLocation_id() {
		return location_id;
	}

	public void setLocation_id(String location_id) {
		this.location_id = location_id;
	}

	public String getBegin_time_h() {
		return begin_time_h;
	}

	public void setBegin_time_h(String begin_time_h) {
		this.begin_time_h = begin_time_h;
	}

	public String getBegin_time_m() {
		return begin_time_m;
	}

	public void setBegin_time_m(String begin_time_m) {
		this.begin_time_m = begin_time_m;
	}

	public String getEnd_time_h() {
		return end_time_h;
	}

	public void setEnd_time_h(String end_time_h) {
		this.end_time_h = end_time_h;
	}

	public String getEnd_time_m() {
		return end_time_m;
	}

	public void setEnd_time_m(String end_time_m) {
		this.end_time_m = end_time_m;
	}
}

/*
 * Row model for the type 0 deal list, filled from the biz_tuan response. Every field, the rating
 * average and counts included, is kept as a ready-formatted string, so the row can be shown
 * without conversion; fields missing from the response stay null.
 */
package com.raltedex.businessclient.model;

/**
 * 团购评价列表项
 */
public class Biz_tuanType0Model {

	private String sub_name = null;
	private String current_price_format = null;
	private String begin_time_format = null;
	/**
	 * The rating fields are text, not numbers, so a value such as 4.5 is shown exactly as
	 * received.
	 */
	private String buy_dp_avg = null;
	private String buy_dp_count = null;
	private String buy_dp_no_read_count = null;

	public String getSub_name() {
		return sub_name;
	}

	public void setSub_name(String sub_name) {
		this.sub_name = sub_name;
	}

	public String getCurrent_price_format() {
		return current_price_format;
	}

	public void setCurrent_price_format(String current_price_format) {
		this.current_price_format = current_price_format;
	}

	public String getBegin_time_format() {
		return begin_time_format;
	}

	public void setBegin_time_format(String begin_time_format) {
		this.begin_time_format = begin_time_format;
	}

	public String getBuy_dp_avg() {
		return buy_dp_avg;
	}

	public void setBuy_dp_avg(String buy_dp_avg) {
		this.buy_dp_avg = buy_dp_avg;
	}

	public String getBuy_dp_count() {
		return buy_dp_count;
	}

	public void setBuy_dp_count(String buy_dp_count) {
		this.buy_dp_count = buy_dp_count;
	}

	public String getBuy_dp_no_read_count() {
		return buy_dp_no_read_count;
	}

	public void setBuy_dp_no_read_count(String buy_dp_no_read_count) {
		this.buy_dp_no_read_count = buy_dp_no_read_count;
	}
}

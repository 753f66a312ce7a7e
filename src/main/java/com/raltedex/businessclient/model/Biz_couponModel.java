/*
 * Holds one redeemed coupon from the biz_coupon list: its serial number, its password and its
 * formatted confirm time, all strings set through these setters when the response is parsed.
 */
package com.raltedex.businessclient.model;

/**
 * 已消费的团购券
 */
public class Biz_couponModel {

	private String sn = null;
	private String password = null;
	private String confirm_time_format = null;

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getConfirm_time_format() {
		return confirm_time_format;
	}

	public void setConfirm_time_format(String confirm_time_format) {
		this.confirm_time_format = confirm_time_format;
	}
}

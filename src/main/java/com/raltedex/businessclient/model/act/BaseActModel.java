/*
 * Common fields of every response, which the list and init models extend. response_code defaults
 * to 0 when absent, so such a response is never taken for the success code 1 that BaseActivity
 * checks.
 */
package com.raltedex.businessclient.model.act;

/**
 * 接口返回的公共字段
 */
public class BaseActModel {

	private int response_code = 0;
	private String info = null;
	private String user_login_status = null;

	public int getResponse_code() {
		return response_code;
	}

	public void setResponse_code(int response_code) {
		this.response_code = response_code;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getUser_login_status() {
		return user_login_status;
	}

	public void setUser_login_status(String user_login_status) {
		this.user_login_status = user_login_status;
	}
}

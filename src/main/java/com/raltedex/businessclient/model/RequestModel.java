/*
 * Collects request parameters in insertion order along with the request and response data types.
 * No member changes the two types, so every instance reports 1 for both.
 */
package com.raltedex.businessclient.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口请求参数
 */
public class RequestModel {

	private Map<String, Object> mData = new LinkedHashMap<String, Object>();
	private int mRequestDataType = 1;// 0:密文 1:明文
	private int mResponseDataType = 1;// 0:密文 1:明文

	public void put(String key, Object value) {
		mData.put(key, value);
	}

	public Map<String, Object> getmData() {
		return mData;
	}

	public int getmRequestDataType() {
		return mRequestDataType;
	}

	public int getmResponseDataType() {
		return mResponseDataType;
	}
}

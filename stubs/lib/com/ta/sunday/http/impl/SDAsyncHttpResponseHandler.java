package com.ta.sunday.http.impl;

import org.apache.http.Header;

/**
 * Stand-in for the network library's response handler: AsyncHttpClient calls each *InRequestThread
 * callback on its request thread and hands its result to the matching *InMainThread callback.
 */
public abstract class SDAsyncHttpResponseHandler {
	public Object onStartInRequestThread() {
		return null;
	}

	public void onStartInMainThread(Object result) {
	}

	public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content) {
		return null;
	}

	public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result) {
	}

	public Object onFailureInRequestThread(Throwable error, String content) {
		return null;
	}

	public void onFailureInMainThread(Throwable error, String content, Object result) {
	}

	public Object onFinishInRequestThread() {
		return null;
	}

	public void onFinishInMainThread(Object result) {
	}
}

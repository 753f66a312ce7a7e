/*
 * Wraps a response handler and brackets each of its eight callbacks with the proxy's before and
 * after hooks, in that order and on the same thread as the callback. Return values always come
 * from the wrapped handler; hook results are ignored except on the request-thread success path,
 * where the before hook supplies the text the handler parses.
 */
package com.raltedex.businessclient.proxy;

import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;
import com.ta.sunday.proxy.ISDAsyncHttpResponseHandlerProxy;

import org.apache.http.Header;

/**
 * 代理handler:在handler的每个回调前后调用ISDAsyncHttpResponseHandlerProxy相应的方法
 */
public class O2oBusinessSDAsyncHttpResponseHandlerProxy extends SDAsyncHttpResponseHandler {

	/**
	 * Both delegates must be non-null, or the first callback throws NullPointerException.
	 */
	private final ISDAsyncHttpResponseHandlerProxy mProxy;
	private final SDAsyncHttpResponseHandler mHandler;

	public O2oBusinessSDAsyncHttpResponseHandlerProxy(ISDAsyncHttpResponseHandlerProxy proxy,
			SDAsyncHttpResponseHandler handler) {
		mProxy = proxy;
		mHandler = handler;
	}

	@Override
	public Object onStartInRequestThread() {
		mProxy.beforeOnStartInRequestThread();
		Object result = mHandler.onStartInRequestThread();
		mProxy.afterOnStartInRequestThread();
		return result;
	}

	@Override
	public void onStartInMainThread(Object result) {
		mProxy.beforeOnStartInMainThread(result);
		mHandler.onStartInMainThread(result);
		mProxy.afterOnStartInMainThread(result);
	}

	/** The handler parses the string that beforeOnSuccessInRequestThread returns. */
	@Override
	public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content) {
		// The hook's result is cast to String, so it must return a String or null; the after hook
		// then sees this replaced text, not the original.
		String actContent = (String) mProxy.beforeOnSuccessInRequestThread(statusCode, headers, content);
		Object result = mHandler.onSuccessInRequestThread(statusCode, headers, actContent);
		mProxy.afterOnSuccessInRequestThread(statusCode, headers, actContent);
		return result;
	}

	@Override
	public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result) {
		// The main-thread success path passes its content through unchanged, so a replacement made
		// in the request thread reaches only the handler's parsing and the result object it
		// returned.
		mProxy.beforeOnSuccessInMainThread(statusCode, headers, content, result);
		mHandler.onSuccessInMainThread(statusCode, headers, content, result);
		mProxy.afterOnSuccessInMainThread(statusCode, headers, content, result);
	}

	@Override
	public Object onFailureInRequestThread(Throwable error, String content) {
		mProxy.beforeOnFailureInRequestThread(error, content);
		Object result = mHandler.onFailureInRequestThread(error, content);
		mProxy.afterOnFailureInRequestThread(error, content);
		return result;
	}

	@Override
	public void onFailureInMainThread(Throwable error, String content, Object result) {
		mProxy.beforeOnFailureInMainThread(error, content, result);
		mHandler.onFailureInMainThread(error, content, result);
		mProxy.afterOnFailureInMainThread(error, content, result);
	}

	@Override
	public Object onFinishInRequestThread() {
		mProxy.beforeOnFinishInRequestThread();
		Object result = mHandler.onFinishInRequestThread();
		mProxy.afterOnFinishInRequestThread();
		return result;
	}

	@Override
	public void onFinishInMainThread(Object result) {
		mProxy.beforeOnFinishInMainThread(result);
		mHandler.onFinishInMainThread(result);
		mProxy.afterOnFinishInMainThread(result);
	}
}

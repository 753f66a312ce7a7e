package com.ta.sunday.proxy;

import org.apache.http.Header;

/** Stand-in for the network library's proxy hooks, run before and after each handler callback. */
public interface ISDAsyncHttpResponseHandlerProxy {
	Object beforeOnStartInRequestThread();

	Object afterOnStartInRequestThread();

	Object beforeOnStartInMainThread(Object actualReturn);

	Object afterOnStartInMainThread(Object actualReturn);

	Object beforeOnProgressInRequestThread(long totalSize, long currentSize, long speed);

	Object afterOnProgressInRequestThread(long totalSize, long currentSize, long speed);

	Object beforeOnProgressInMainThread(long totalSize, long currentSize, long speed, Object actualReturn);

	Object afterOnProgressInMainThread(long totalSize, long currentSize, long speed, Object actualReturn);

	Object beforeOnFailureInRequestThread(Throwable error, String content);

	Object afterOnFailureInRequestThread(Throwable error, String content);

	Object beforeOnFailureInMainThread(Throwable error, String content, Object actualReturn);

	Object afterOnFailureInMainThread(Throwable error, String content, Object actualReturn);

	Object beforeOnSuccessInRequestThread(int statusCode, Header[] headers, String responseString);

	Object afterOnSuccessInRequestThread(int statusCode, Header[] headers, String responseString);

	Object beforeOnSuccessInMainThread(int statusCode, Header[] headers, String responseString, Object actualReturn);

	Object afterOnSuccessInMainThread(int statusCode, Header[] headers, String responseString, Object actualReturn);

	Object beforeOnFinishInRequestThread();

	Object afterOnFinishInRequestThread();

	Object beforeOnFinishInMainThread(Object actualReturn);

	Object afterOnFinishInMainThread(Object actualReturn);
}

/*
 * Holds one asynchronous and one synchronous client shared by the whole process; the synchronous
 * one is typed as AsyncHttpClient because it is a subclass of it.
 */
package com.raltedex.businessclient.common;

import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.SyncHttpClient;

public class HttpManager {

	private static final AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
	private static final AsyncHttpClient mSyncHttpClient = new SyncHttpClient();

	public static AsyncHttpClient getAsyncHttpClient() {
		return mAsyncHttpClient;
	}

	public static AsyncHttpClient getSyncHttpClient() {
		return mSyncHttpClient;
	}
}

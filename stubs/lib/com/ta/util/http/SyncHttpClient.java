package com.ta.util.http;

/** Stand-in for the network library's blocking client: the request runs in the caller's thread. */
public class SyncHttpClient extends AsyncHttpClient {
	@Override
	protected void execute(Runnable request) {
		request.run();
	}
}

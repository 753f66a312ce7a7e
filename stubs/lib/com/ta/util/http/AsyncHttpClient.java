package com.ta.util.http;

import android.os.Handler;
import android.os.Looper;

import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the network library's client: a form POST on a background thread; the handler's
 * request-thread callbacks run there and its main-thread callbacks are posted to the main looper.
 */
public class AsyncHttpClient {
	public void post(String url, RequestParams params, SDAsyncHttpResponseHandler handler) {
		execute(() -> request(url, params, handler));
	}

	protected void execute(Runnable request) {
		// Each request starts a new thread here, unlike the library's client, which hands requests
		// to a shared thread pool.
		new Thread(request).start();
	}

	private void request(String url, RequestParams params, SDAsyncHttpResponseHandler handler) {
		Handler main = new Handler(Looper.getMainLooper());
		Object start = handler.onStartInRequestThread();
		main.post(() -> handler.onStartInMainThread(start));
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			connection.getOutputStream().write(params.toString().getBytes(StandardCharsets.UTF_8));
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			String content = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (status / 100 != 2) {
				Object result = handler.onFailureInRequestThread(null, content);
				main.post(() -> handler.onFailureInMainThread(null, content, result));
			} else {
				List<Header> headers = new ArrayList<Header>();
				for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
					for (int i = 0; field.getKey() != null && i < field.getValue().size(); i++) {
						headers.add(new BasicHeader(field.getKey(), field.getValue().get(i)));
					}
				}
				Header[] headerArray = headers.toArray(new Header[0]);
				Object result = handler.onSuccessInRequestThread(status, headerArray, content);
				main.post(() -> handler.onSuccessInMainThread(status, headerArray, content, result));
			}
		} catch (Exception e) {
			Object result = handler.onFailureInRequestThread(e, null);
			main.post(() -> handler.onFailureInMainThread(e, null, result));
		}
		Object finish = handler.onFinishInRequestThread();
		main.post(() -> handler.onFinishInMainThread(finish));
	}
}

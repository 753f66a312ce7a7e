/*
 * Sends merchant API requests: one shared instance turns a RequestModel's data map into form
 * parameters and POSTs them to the address from getUrl. Callers use one of three requestInterface
 * overloads, which fill in defaults and reach the full version. That version checks connectivity,
 * builds parameters with getRequestBuinessParams, can wrap the listener in the response-handler
 * proxy pair, and picks an HTTP client. The other two parameter builders, getRequestParamsNoJson
 * and getRequestParams, add both i_type and r_type and write the request to the Android log.
 */
package com.raltedex.businessclient.http;

import android.util.Log;

import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.common.HttpManager;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.proxy.O2oBusinessSDAsyncHttpResponseHandlerProxy;
import com.raltedex.businessclient.proxy.O2oBussinessSDAsyncHttpResponseHandlerSimpleProxy;
import com.raltedex.businessclient.utils.JsonUtil;
import com.raltedex.businessclient.utils.MiGBase64;
import com.raltedex.businessclient.utils.SDToast;
import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.RequestParams;
import com.ta.util.netstate.TANetWorkUtil;

import java.util.Map;

public class InterfaceServer {

	private static final String TAG = "InterfaceServer";

	/** The API address; the system property api_url points the app at another server. */
	private static String getUrl() {
		return System.getProperty("api_url", "https://www.merchant.example/sjmapi/index.php");
	}

	/**
	 * The JVM initializes this nested class only when getInstance first reads it, so the single
	 * instance is created lazily and only once.
	 */
	private static final class Holder {
		static final InterfaceServer mInterfaceServer = new InterfaceServer();
	}

	private InterfaceServer() {
	}

	public static InterfaceServer getInstance() {
		return Holder.mInterfaceServer;
	}

	/**
	 * Uses the asynchronous client by default.
	 */
	public void requestInterface(RequestModel model, SDAsyncHttpResponseHandler responseListener,
			boolean isNeedProxy) {
		requestInterface(model, true, responseListener, isNeedProxy);
	}

	/**
	 * Passes no explicit client, so the client choice is left to isAsyncRequest.
	 */
	public void requestInterface(RequestModel model, boolean isAsyncRequest,
			SDAsyncHttpResponseHandler responseListener, boolean isNeedProxy) {
		requestInterface(model, isAsyncRequest, responseListener, null, isNeedProxy);
	}

	/**
	 * When the network is down, the caller's listener gets onFinishInMainThread(null) directly,
	 * without any proxy. A null model sends nothing and fires no callback.
	 */
	public void requestInterface(RequestModel model, boolean isAsyncRequest,
			SDAsyncHttpResponseHandler responseListener, AsyncHttpClient httpClient, boolean isNeedProxy) {

		if (TANetWorkUtil.isNetworkAvailable(App.getApp())) {
			if (model != null) {
				RequestParams requestParams = getRequestBuinessParams(model);

				SDAsyncHttpResponseHandler listener;
				if (isNeedProxy) {
					listener = getDefaultProxy(responseListener, model);
				} else {
					listener = responseListener;
				}
				// An explicit client takes precedence, and isAsyncRequest is only consulted when
				// none is given.
				if (httpClient != null) {
					httpClient.post(getUrl(), requestParams, listener);

				} else {

					if (isAsyncRequest) {
						HttpManager.getAsyncHttpClient().post(getUrl(),
								requestParams, listener);
					} else {
						HttpManager.getSyncHttpClient().post(getUrl(),
								requestParams, listener);
					}
				}
			}
		} else {
			SDToast.showToast("当前网络不可用!");
			responseListener.onFinishInMainThread(null);
		}
	}

	/**
	 * Wraps the caller's handler together with a new
	 * O2oBussinessSDAsyncHttpResponseHandlerSimpleProxy hook set, so a fresh pair is built for
	 * every proxied request.
	 */
	private SDAsyncHttpResponseHandler getDefaultProxy(SDAsyncHttpResponseHandler handler, RequestModel model) {
		return new O2oBusinessSDAsyncHttpResponseHandlerProxy(new O2oBussinessSDAsyncHttpResponseHandlerSimpleProxy(),
				handler);
	}

	/**
	 * Sends each map entry as its own form field, turning a null key or value into an empty string
	 * and other values into text through String.valueOf, then appends i_type and r_type; e.g.
	 * {act=login, page=2} with types 1 and 1 gives act=login, page=2, i_type=1, r_type=1. A null
	 * data map yields empty parameters and no log line.
	 */
	@SuppressWarnings("unused")
	private RequestParams getRequestParamsNoJson(RequestModel model) {
		RequestParams requestParams = new RequestParams();
		Map<String, Object> data = model.getmData();
		if (data != null) {
			printRequestUrl(model);
			for (Map.Entry<String, Object> entry : data.entrySet()) {

				String key;
				if (entry.getKey() == null) {
					key = "";
				} else {
					key = entry.getKey();
				}

				requestParams.put(key, entry.getValue() == null ? "" : String.valueOf(entry.getValue()));

			}
			requestParams.put("i_type", String.valueOf(model.getmRequestDataType()));
			requestParams.put("r_type", String.valueOf(model.getmResponseDataType()));

			return requestParams;

		}
		return requestParams;
	}

	/**
	 * Builds a query-string rendering for the log only: values are not URL-encoded, a null value
	 * prints as null, and entries follow the map's iteration order, e.g.
	 * ...?act=login&i_type=1&r_type=1.
	 */
	private void printRequestUrl(RequestModel model) {
		String url = getUrl() + "?";
		if (model != null && model.getmData() != null) {
			for (Map.Entry<String, Object> entry : model.getmData().entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				url += key + "=";
				url += value;
				url += "&";
			}
			url += "i_type=";
			url += String.valueOf(model.getmRequestDataType()) + "&";
			url += "r_type=";
			url += String.valueOf(model.getmResponseDataType());
		}
		Log.i(TAG, url);

	}

	/**
	 * Sends the whole map as one requestData field. Type 0 passes the JSON through
	 * MiGBase64.encode, type 1 sends the JSON itself, and any other type sends an empty string;
	 * soft_type and dev_type are fixed tags. The URL and parameters are logged even when the map
	 * is null and the parameters are empty.
	 */
	@SuppressWarnings({ "unused" })
	private RequestParams getRequestParams(RequestModel model) {
		RequestParams requestParams = new RequestParams();
		Map<String, Object> data = model.getmData();
		if (data != null) {
			String requestData = "";
			if (model.getmRequestDataType() == 0) {
				// 密文
				requestData = MiGBase64.encode(JsonUtil.object2Json(data));
			} else if (model.getmRequestDataType() == 1) {
				// 明文
				requestData = JsonUtil.object2Json(data);
			}
			requestParams.put("requestData", requestData);
			requestParams.put("i_type", String.valueOf(model.getmRequestDataType()));
			requestParams.put("r_type", String.valueOf(model.getmResponseDataType()));
			requestParams.put("soft_type", "o2o");
			requestParams.put("dev_type", "android");
		}

		String urlString = getUrl() + "?" + requestParams.toString();
		Log.i(TAG, urlString);

		return requestParams;
	}

	/**
	 * Used by requestInterface. It flattens the map the same way as getRequestParamsNoJson but
	 * adds only r_type, not i_type, so the request data type is not sent on this path. A null map
	 * yields empty parameters.
	 */
	private RequestParams getRequestBuinessParams(RequestModel model) {
		RequestParams requestParams = new RequestParams();
		Map<String, Object> data = model.getmData();
		if (data != null) {
			for (Map.Entry<String, Object> entry : data.entrySet()) {
				String key;
				if (entry.getKey() == null) {
					key = "";
				} else {
					key = entry.getKey();
				}
				requestParams.put(key, entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
			}
			requestParams.put("r_type", String.valueOf(model.getmResponseDataType()));
		}
		// parameters may carry login credentials, so only the endpoint is logged
		Log.i(TAG, getUrl());
		return requestParams;
	}

}

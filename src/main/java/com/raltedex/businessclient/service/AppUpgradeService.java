/*
 * Started service that asks the server for its version once per start command, shows the upgrade
 * message as a toast when that version is newer than this build's versionCode, and stops itself
 * when the request finishes.
 */
package com.raltedex.businessclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltedex.businessclient.http.InterfaceServer;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.utils.SDToast;
import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 检查更新:服务器版本比本应用的versionCode新时提示用户,然后停止
 */
public class AppUpgradeService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		RequestModel model = new RequestModel();
		model.put("act", "biz_version");
		SDAsyncHttpResponseHandler handler = new SDAsyncHttpResponseHandler() {

			@Override
			public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content) {
				JSONObject json = null;
				try {
					// A body that is not JSON leaves null, and the main-thread step then shows
					// nothing.
					json = JSON.parseObject(content);
				} catch (Exception e) {
				}
				return json;
			}

			@Override
			public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result) {
				JSONObject json = (JSONObject) result;
				// getIntValue gives 0 for a missing key, so a response without serverVersion never
				// shows the toast; with server 1 and versionCode 1 the strict comparison shows
				// nothing either.
				if (json != null && json.getIntValue("serverVersion") > getVersionCode()) {
					SDToast.showToast(json.getString("android_upgrade"));
				}
			}

			@Override
			public void onFinishInMainThread(Object result) {
				stopSelf();
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler, true);
		// The service is not recreated after the system kills it.
		return START_NOT_STICKY;
	}

	private int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// A failed lookup yields 0, so any positive server version counts as newer.
			return 0;
		}
	}
}

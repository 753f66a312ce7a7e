/*
 * Base for screens that fetch a list from the server with the stored account and show it in an
 * adapter. Each screen also records itself as the app's current activity when it resumes, which is
 * where dialogs shown elsewhere find their screen.
 */
package com.raltedex.businessclient.activity;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltedex.businessclient.adapter.SDBaseAdapter;
import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.http.InterfaceServer;
import com.raltedex.businessclient.model.LocalUserModel;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.model.act.Biz_listActModel;
import com.raltedex.businessclient.utils.SDInterfaceUtil;
import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;

import org.apache.http.Header;

public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		// Done on every resume, not only at creation, so coming back from a child screen makes
		// this one current again.
		App.getApp().setmCurrentActivity(this);
	}

	/**
	 * 以本地用户请求列表接口,结果显示在adapter里
	 */
	protected <T> void requestListInterface(RequestModel model, final TypeReference<Biz_listActModel<T>> reference,
			final SDBaseAdapter<T> adapter) {
		// Requires a stored local user; with none, the credential lookups below throw
		// NullPointerException.
		LocalUserModel user = App.getApp().getmLocalUser();
		model.put("biz_email", user.getBiz_email());
		model.put("biz_pwd", user.getBiz_pwd());
		InterfaceServer.getInstance().requestInterface(model, new SDAsyncHttpResponseHandler() {
			@Override
			public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content) {
				Biz_listActModel<T> actModel = null;
				try {
					// Parsing runs off the main thread; a parse failure leaves null, which the
					// main-thread callback then receives as its result.
					actModel = JSON.parseObject(content, reference);
				} catch (Exception e) {
				}
				return actModel;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result) {
				Biz_listActModel<T> actModel = (Biz_listActModel<T>) result;
				// Items reach the adapter only when the check finds a model and response_code is
				// 1; otherwise the list keeps what it showed before.
				if (!SDInterfaceUtil.isActModelNull(actModel, BaseActivity.this) && actModel.getResponse_code() == 1) {
					adapter.updateListViewData(actModel.getItem());
				}
			}
		}, true);
	}
}

/*
 * Runs the login screen: it reads an email and password, sends them as a "biz_login2" request
 * through InterfaceServer, and on a successful reply stores the returned account details on the
 * App singleton and opens MainActivity. The work is split between the UI thread and the request
 * thread by the SDAsyncHttpResponseHandler callbacks. The loading dialog is shown when the request
 * starts and dismissed when it finishes.
 */
package com.raltedex.businessclient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.customview.ClearEditText;
import com.raltedex.businessclient.http.InterfaceServer;
import com.raltedex.businessclient.model.LocalUserModel;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.model.act.Biz_loginActModel;
import com.raltedex.businessclient.utils.SDDialogUtil;
import com.raltedex.businessclient.utils.SDInterfaceUtil;
import com.raltedex.businessclient.utils.SDToast;
import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;

import org.apache.http.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout mLl_back = null;

	private ClearEditText mEt_username = null;
	private ClearEditText mEt_password = null;
	private Button mBtn_login = null;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.act_login);
		// register must run after setContentView, because its findViewById lookups need the
		// inflated act_login layout.
		register();
		init();
	}

	private void register() {
		mLl_back = (LinearLayout) findViewById(R.id.act_login_ll_back);
		mLl_back.setOnClickListener(this);

		mEt_username = (ClearEditText) findViewById(R.id.act_login_et_username);
		mEt_password = (ClearEditText) findViewById(R.id.act_login_et_password);
		mBtn_login = (Button) findViewById(R.id.act_login_btn_login);
		mBtn_login.setOnClickListener(this);
	}

	private void init() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back area closes this screen without sending any request.
		case R.id.act_login_ll_back:
			backclick();
			break;
		case R.id.act_login_btn_login:
			loginclick();
			break;
		default:
			break;
		}

	}

	private void backclick() {
		finish();
	}

	private void loginclick() {
		requestLoginInterface();
	}

	private void requestLoginInterface() {
		// Both fields must be non-empty before a request is sent. The text is not trimmed, so a
		// value of only spaces passes this check.
		String biz_email = mEt_username.getText().toString();
		String biz_pwd = mEt_password.getText().toString();
		if (!biz_email.equals("") && !biz_pwd.equals("")) {
			RequestModel model = new RequestModel();
			model.put("act", "biz_login2");
			model.put("biz_email", biz_email);
			model.put("biz_pwd", biz_pwd);
			SDAsyncHttpResponseHandler handler = new SDAsyncHttpResponseHandler() {
				private Dialog nDialog = null;

				@Override
				public void onStartInMainThread(Object result) {
					nDialog = SDDialogUtil.showLoading("登录中...");
					super.onStartInMainThread(result);
				}

				@Override
				public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content) {
					Biz_loginActModel model = null;
					try {
						// A parse error is swallowed here and null is returned.
						// onSuccessInMainThread then receives null, and the isActModelNull check
						// stops it from acting on a broken reply.
						model = JSON.parseObject(content, Biz_loginActModel.class);
					} catch (Exception e) {
					}
					return model;
				}

				@Override
				public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result) {
					Biz_loginActModel actModel = (Biz_loginActModel) result;
					if (!SDInterfaceUtil.isActModelNull(actModel, null)) {
						// The server's info message is toasted for every non-null reply, including
						// failures. Only response_code 1 goes on to log in.
						SDToast.showToast(actModel.getInfo());
						switch (actModel.getResponse_code()) {
						case 1:
							dealLoginSuccess(actModel);

							break;
						default:
							break;
						}
					}
				}

				@Override
				public void onFailureInMainThread(Throwable error, String content, Object result) {
				}

				@Override
				public void onFinishInMainThread(Object result) {
					if (nDialog != null) {
						nDialog.dismiss();
					}
				}
			};
			InterfaceServer.getInstance().requestInterface(model, handler, true);
		} else {
			SDToast.showToast("账号或密码不能为空", Toast.LENGTH_SHORT);
		}

	}

	private void dealLoginSuccess(Biz_loginActModel actModel) {
		// Copies the returned fields into a new LocalUserModel and makes it the app-wide current
		// user. Finishing this activity afterwards keeps the login screen off the back stack
		// behind MainActivity.
		LocalUserModel user = new LocalUserModel();
		user.setSupplier_id(actModel.getSupplier_id());
		user.setSupplier_name(actModel.getSupplier_name());
		user.setAccount_name(actModel.getAccount_name());
		user.setBiz_email(actModel.getBiz_email());
		user.setBiz_pwd(actModel.getBiz_pwd());

		App.getApp().setmLocalUser(user);
		startActivity(new Intent(LoginActivity.this, MainActivity.class));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

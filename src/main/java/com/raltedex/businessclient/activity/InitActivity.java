/*
 * Startup screen that starts the upgrade service and then routes to the main or login screen. If a
 * local user is stored, it first re-logs in with that user's saved email and password. Only a
 * login reply with response_code 1 refreshes the stored user and asks for init data on the way to
 * the main screen. In every other case, whether no stored user, a failed request or another code,
 * init data is requested and the login screen follows. The isAutoLoginSuccess flag links the login
 * success and finish callbacks.
 */
package com.raltedex.businessclient.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.dao.InitActDbModelDao;
import com.raltedex.businessclient.http.InterfaceServer;
import com.raltedex.businessclient.model.LocalUserModel;
import com.raltedex.businessclient.model.RequestModel;
import com.raltedex.businessclient.model.act.Biz_loginActModel;
import com.raltedex.businessclient.model.act.InitActModel;
import com.raltedex.businessclient.service.AppUpgradeService;
import com.raltedex.businessclient.utils.SDInterfaceUtil;
import com.ta.sunday.http.impl.SDAsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * <p>
 * 类：【InitActivity】
 * <p/>
 * <p>
 * 继承自 【BaseActivity】
 * <p/>
 * <p>
 * 启动时的初始化:检查更新、自动登录并请求初始化接口
 */
public class InitActivity extends BaseActivity
{

	private LocalUserModel localUserModel = null;

	/**
	 * Set true only on a login reply with response_code 1; the login finish callback reads it to
	 * decide whether to fall back to the login path.
	 */
	private boolean isAutoLoginSuccess = false;

	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.activity_init);
		init();
	}

	/**
	 * 初始化
	 */
	private void init()
	{
		startUpgradeService();
		// A stored user leads to an automatic login attempt; with none, init is requested with
		// false so its finish step opens the login screen.
		if (isFinishLogin())
		{
			requestLoginInterface();
		} else
		{
			requestInitInterface(false);
		}
	}

	/**
	 * 启动版本更新的Service,检查更新
	 */
	private void startUpgradeService()
	{
		Intent updateIntent = new Intent(InitActivity.this, AppUpgradeService.class);
		startService(updateIntent);
	}

	/**
	 * 检查登陆,获取到的LocalUserModel
	 * 
	 */
	private boolean isFinishLogin()
	{
		localUserModel = App.getApp().getmLocalUser();
		return localUserModel != null;
	}

	/**
	 * 登陆的请求
	 * 
	 */
	private void requestLoginInterface()
	{
		RequestModel model = new RequestModel();
		model.put("act", "biz_login2");
		// Reuses the email and password kept in the stored user, so this runs only after
		// isFinishLogin has set localUserModel.
		model.put("biz_email", localUserModel.getBiz_email());
		model.put("biz_pwd", localUserModel.getBiz_pwd());
		SDAsyncHttpResponseHandler handler = new SDAsyncHttpResponseHandler()
		{

			@Override
			public void onStartInMainThread(Object result)
			{
				super.onStartInMainThread(result);
			}

			@Override
			public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content)
			{
				Biz_loginActModel model = null;
				try
				{
					// Parse errors are swallowed, so bad content yields a null result, which the
					// main-thread callback passes to isActModelNull.
					model = JSON.parseObject(content, Biz_loginActModel.class);
				} catch (Exception e)
				{
				}
				return model;
			}

			@Override
			public void onFailureInMainThread(Throwable error, String content, Object result)
			{

			}

			@Override
			public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result)
			{
				Biz_loginActModel actModel = (Biz_loginActModel) result;
				if (!SDInterfaceUtil.isActModelNull(actModel, InitActivity.this))
				{
					switch (actModel.getResponse_code())
					{
					case 1:
					{
						isAutoLoginSuccess = true;
						dealLoginSuccess(actModel);
						// Passing true makes the init finish step open the main screen instead of
						// the login screen.
						requestInitInterface(true);
					}
						break;
					default:

						break;
					}

				}

			}

			@Override
			public void onFinishInMainThread(Object result)
			{
				// Also covers a failed login request and non-1 codes; the isFinishing check keeps
				// a closing screen from starting another request.
				if (!isAutoLoginSuccess && !isFinishing()) // 自动登录没有成功,和本地没有登录用户时一样去登陆
				{
					requestInitInterface(false);
				}
			}
		};

		InterfaceServer.getInstance().requestInterface(model, handler, true);
	}

	/**
	 * 请求初始化接口
	 * 
	 * @param isIntoMainActivity
	 */
	private void requestInitInterface(final boolean isIntoMainActivity)
	{
		RequestModel model = new RequestModel();
		model.put("act", "biz_init"); // 查询初始化信息的接口
		SDAsyncHttpResponseHandler handler = new SDAsyncHttpResponseHandler()
		{

			@Override
			public void onStartInMainThread(Object result)
			{
				super.onStartInMainThread(result);
			}

			@Override
			public Object onSuccessInRequestThread(int statusCode, Header[] headers, String content)
			{
				InitActModel model = null;
				try
				{
					model = JSON.parseObject(content, InitActModel.class);
				} catch (Exception e)
				{
				}
				return model;
			}

			@Override
			public void onSuccessInMainThread(int statusCode, Header[] headers, String content, Object result)
			{
				InitActModel model = (InitActModel) result;
				// The raw response text is stored before the parsed model is checked, so it is
				// saved even when parsing gave null.
				InitActDbModelDao.saveInitActModel(content);
				if (!SDInterfaceUtil.isActModelNull(model, null))
				{
					switch (model.getResponse_code())
					{
					default:
						break;
					}
				}
			}

			@Override
			public void onFailureInMainThread(Throwable error, String content, Object result)
			{
				// 请求失败,进入登录界面
				Intent intent = new Intent(InitActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onFinishInMainThread(Object result)
			{
				// Once finish has been called, nothing more is started, so at most one next screen
				// opens.
				if (isFinishing()) // 请求失败时已经进入登录界面
				{
					return;
				}
				if (isIntoMainActivity) // 本地用户自动登录成功后进入主界面
				{
					Intent intent = new Intent(InitActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				} else
				{
					// 本地没有登录用户,于是要去登陆
					Intent intent = new Intent(InitActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler, true);
	}

	/**
	 * 设置LocalUserModel相应信息
	 * 
	 * @param actModel
	 */
	private void dealLoginSuccess(Biz_loginActModel actModel)
	{
		// A fresh user is built from the login reply and replaces the stored one, so the saved
		// password becomes the one the server returned.
		LocalUserModel user = new LocalUserModel();
		user.setSupplier_id(actModel.getSupplier_id());
		user.setSupplier_name(actModel.getSupplier_name());
		user.setAccount_name(actModel.getAccount_name());
		user.setBiz_email(actModel.getBiz_email());
		user.setBiz_pwd(actModel.getBiz_pwd());
		App.getApp().setmLocalUser(user);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

}

/*
 * Checks a parsed API response model: a null model shows a failure toast and returns true, while a
 * non-null model whose login status is "0" clears the stored user and restarts login.
 */
package com.raltedex.businessclient.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.model.act.BaseActModel;

/**
 * 接口工具类
 * 
 * 
 */
public class SDInterfaceUtil
{

	/** 判断接口的内容是否为空 */
	public static boolean isActModelNull(BaseActModel actModel, final Activity activity)
	{
		boolean isNull = false;// 内容为空
		if (null != actModel)
		{
			if (!TextUtils.isEmpty(actModel.getUser_login_status()) && activity != null)
			{
				// This branch still returns false, because the model itself is present.
				if (actModel.getUser_login_status().equals("0"))
				{
					App.getApp().clearAppsLocalUserModel();
					App.getApp().againLogin(activity);
				}
			}
		}
		else
		{
			SDToast.showToast("接口访问失败或者json解析出错!");
			isNull = true;
		}
		return isNull;
	}

}

/*
 * Supplies the before and after hooks that a handler proxy calls around each start, progress,
 * failure, success and finish callback, on both the request thread and the main thread. Every hook
 * returns null except beforeOnSuccessInRequestThread, which hands back the response text with its
 * return key renamed. beforeOnFailureInMainThread is the only hook that shows a toast.
 */
package com.raltedex.businessclient.proxy;

import android.text.TextUtils;
import android.util.Log;

import com.raltedex.businessclient.utils.SDToast;
import com.ta.sunday.proxy.ISDAsyncHttpResponseHandlerProxy;

import org.apache.http.Header;

/**
 * 代理 主要用来捕获java异常以及服务器网长异常 使用方法:在应用中实现类O2oBussinessSDAsyncHttpResponseHandlerSimpleProxy,其中写好自己的实现方法
 */
@SuppressWarnings("unused")
public class O2oBussinessSDAsyncHttpResponseHandlerSimpleProxy implements ISDAsyncHttpResponseHandlerProxy
{

	@Override
	public Object beforeOnStartInRequestThread()
	{
		return null;
	}

	@Override
	public Object afterOnStartInRequestThread()
	{
		return null;
	}

	@Override
	public Object beforeOnStartInMainThread(Object actualReturn)
	{
		return null;
	}

	@Override
	public Object afterOnStartInMainThread(Object actualReturn)
	{
		return null;
	}

	@Override
	public Object beforeOnProgressInRequestThread(long totalSize, long currentSize, long speed)
	{
		return null;
	}

	@Override
	public Object afterOnProgressInRequestThread(long totalSize, long currentSize, long speed)
	{
		return null;
	}

	@Override
	public Object beforeOnProgressInMainThread(long totalSize, long currentSize, long speed, Object actualReturn)
	{
		return null;
	}

	@Override
	public Object afterOnProgressInMainThread(long totalSize, long currentSize, long speed, Object actualReturn)
	{
		return null;
	}

	@Override
	public Object beforeOnFailureInRequestThread(Throwable error, String content)
	{
		return null;
	}

	@Override
	public Object afterOnFailureInRequestThread(Throwable error, String content)
	{
		return null;
	}

	/**
	 * Picks the toast by what is present. With no exception, non-empty content is shown after the
	 * error prefix and empty content gives the generic failure text. With an exception, content is
	 * ignored, a fixed text is shown and error.toString() is logged.
	 */
	@Override
	public Object beforeOnFailureInMainThread(Throwable error, String content, Object actualReturn)
	{
		if (error == null)
		{
			if (!TextUtils.isEmpty(content))
			{
				SDToast.showToast("错误:" + content);
			} else
			{
				SDToast.showToast("网络请求失败!");
			}
		} else
		{
			SDToast.showToast("错误:网络请求异常!");
			Log.e("O2oSDAsyncHttpResponseHandlerSimpleProxy", "error:" + error.toString());
		}
		return null;
	}

	@Override
	public Object afterOnFailureInMainThread(Throwable error, String content, Object actualReturn)
	{
		return null;
	}

	/**
	 * Renames every "return": key to "response_code": through String.replace, so keys in nested
	 * objects and matching text inside string values change too; e.g. {"return":1,"info":"ok"}
	 * becomes {"response_code":1,"info":"ok"}. Null or empty text comes back unchanged.
	 */
	@Override
	public Object beforeOnSuccessInRequestThread(int statusCode, Header[] headers, String responseString)
	{
		if (responseString != null && responseString.length() > 0)
		{
			if (responseString.contains("\"return\":"))
			{
				return responseString.replace("\"return\":", "\"response_code\":");
			}
		}
		return responseString;
	}

	@Override
	public Object afterOnSuccessInRequestThread(int statusCode, Header[] headers, String responseString)
	{
		return null;
	}

	@Override
	public Object beforeOnSuccessInMainThread(int statusCode, Header[] headers, String responseString,
			Object actualReturn)
	{
		return null;
	}

	@Override
	public Object afterOnSuccessInMainThread(int statusCode, Header[] headers, String responseString,
			Object actualReturn)
	{
		return null;
	}

	@Override
	public Object beforeOnFinishInRequestThread()
	{
		return null;
	}

	@Override
	public Object afterOnFinishInRequestThread()
	{
		return null;
	}

	@Override
	public Object beforeOnFinishInMainThread(Object actualReturn)
	{
		return null;
	}

	@Override
	public Object afterOnFinishInMainThread(Object actualReturn)
	{
		return null;
	}

}

package com.raltedex.businessclient.utils;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.raltedex.businessclient.application.App;

public class SDDialogUtil {

	/** Shows a loading dialog with the message over the current screen. */
	public static Dialog showLoading(String msg) {
		return ProgressDialog.show(App.getApp().getmCurrentActivity(), null, msg);
	}
}

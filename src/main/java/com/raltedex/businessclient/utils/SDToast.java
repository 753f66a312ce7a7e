/*
 * Shows toasts through the application context, so callers without an activity, such as the
 * upgrade service, can use it.
 */
package com.raltedex.businessclient.utils;

import android.widget.Toast;

import com.raltedex.businessclient.application.App;

public class SDToast {

	public static void showToast(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	public static void showToast(String text, int duration) {
		Toast.makeText(App.getApp(), text, duration).show();
	}
}

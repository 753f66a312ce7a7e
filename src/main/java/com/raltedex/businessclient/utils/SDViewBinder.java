/*
 * Single shared binder that sets text directly and loads images from a url on a new background
 * thread, posting the decoded bitmap back to the main thread.
 */
package com.raltedex.businessclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * 数据绑定器:文字,以及从url加载的图片
 */
public class SDViewBinder {

	private static final SDViewBinder mInstance = new SDViewBinder();

	public static SDViewBinder getInstance() {
		return mInstance;
	}

	public void setTextView(TextView textView, String text) {
		textView.setText(text);
	}

	/** Loads the image in the background; a row rebound to another url meanwhile keeps the new one. */
	public void setImageView(final ImageView imageView, final String url) {
		imageView.setImageDrawable(null);
		// Clearing first and tagging with the url set up the main-thread check: only a bitmap
		// whose url still matches the tag is shown.
		imageView.setTag(url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				// Any failure, a null or bad url or undecodable data, leaves bitmap null and the
				// view blank.
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
				}
				final Bitmap result = bitmap;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (result != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(result);
						}
					}
				});
			}
		}).start();
	}
}

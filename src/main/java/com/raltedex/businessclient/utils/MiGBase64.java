/*
 * Base64-encodes the UTF-8 bytes of a string as a single line, since NO_WRAP leaves out line
 * breaks.
 */
package com.raltedex.businessclient.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class MiGBase64 {

	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}

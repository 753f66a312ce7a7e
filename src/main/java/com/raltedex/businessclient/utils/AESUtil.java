/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding under a fixed key built
 * into the class, carrying ciphertext as unwrapped Base64. Any failure, a null or malformed input
 * included, makes either method return null instead of throwing.
 */
package com.raltedex.businessclient.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密,密文为Base64
 */
public class AESUtil {

	private static final byte[] KEY = "o2o.business.key".getBytes(StandardCharsets.UTF_8);

	/**
	 * A fresh Cipher per call, because Cipher instances keep state between calls.
	 */
	private static Cipher getCipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "AES"));
		return cipher;
	}

	public static String encrypt(String text) {
		try {
			byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(encrypted, Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	public static String decrypt(String text) {
		try {
			byte[] decrypted = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}

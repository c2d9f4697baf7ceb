/*
 * Computes the MD5 hash of a string as lowercase hexadecimal and returns null if the platform has
 * no MD5 implementation.
 */
package com.ixvaza.veinte_minutos.core.helper;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptographyHelper {

	private static final String TAG = "CryptographyHelper";

	public static String md5(String source) {
		String digest = null;
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			byte messageDigest[] = algorithm.digest(source.getBytes());
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// OR-ing in 0x100 always gives three hex digits, and the first is then dropped, so
				// byte 0x0A becomes "10a" and then "0a".
				hexString.append(Integer.toHexString(0xFF & messageDigest[i] | 0x100).substring(1, 3));
			}
			digest = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "MD5 algorithm not available", e);
		}
		return digest;
	}
}

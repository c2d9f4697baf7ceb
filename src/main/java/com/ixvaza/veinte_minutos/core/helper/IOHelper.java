/*
 * Reads a whole text stream or asset file into one string. readFileFromAssets opens the asset and
 * passes the stream to readString, which closes it. Both methods return null instead of throwing
 * when reading fails, so callers must check for null.
 */
package com.ixvaza.veinte_minutos.core.helper;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IOHelper {

	private static final String TAG = "IOHelper";

	/**
	 * Transforms a given input stream into a single String and returns it.
	 */
	public static String readString(InputStream pInputStream) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(pInputStream));
			StringBuilder builder = new StringBuilder();
			String buffer;
			// readLine drops line terminators, so lines are joined with no separator: "a\nb"
			// yields "ab".
			while ((buffer = reader.readLine()) != null) {
				builder.append(buffer);
			}
			return builder.toString();
		} catch (IOException ex) {
			Log.e(TAG, "Error while reading input stream into string", ex);
			return null;
		} finally {
			if (reader != null) {
				try {
					// Closing the reader also closes the caller's stream, even after a read
					// failure.
					reader.close();
				} catch (IOException ex) {
					Log.e(TAG, "Error while closing input stream", ex);
				}
			}
		}
	}

	public static String readFileFromAssets(Context pContext, String pFilename) {
		try {
			return readString(pContext.getAssets().open(pFilename));
		} catch (IOException ex) {
			Log.e(TAG, "Error while loading " + pFilename + " from assets");
			return null;
		}
	}
}

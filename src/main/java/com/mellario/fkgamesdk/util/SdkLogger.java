/*
 * Static level wrappers so every SDK message shares one tag and can be filtered together.
 */
package com.mellario.fkgamesdk.util;

import android.util.Log;

/**
 * The SDK's own log, written to android.util.Log under the tag FKPaySDK.
 */
public final class SdkLogger {
	private static final String TAG = "FKPaySDK";

	private SdkLogger() {
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	/**
	 * Both log overloads write at info level; the second also attaches the throwable's stack
	 * trace.
	 */
	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String msg, Throwable tr) {
		Log.i(TAG, msg, tr);
	}
}

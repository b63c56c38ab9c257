// Stand-in for the FK billing SDK's agent; a game ships the real SDK. It takes no payment: every
// CPayStart answers unpaid (code 2) unless a test has set the next result with setNextResult.
package com.feeker;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.feeker.fksdkI.PayCallback;

public class FkgameAgent {
	static final String TAG = "FkgameAgent";
	private static final int UNPAID = 2;
	private static int nextResult = UNPAID;

	public static void init(Application app) {
		Log.i(TAG, "init " + app.getPackageName());
	}

	public static void payInit(Activity activity) {
		Log.i(TAG, "payInit");
	}

	public static void CPayStart(String code, int type, PayCallback callback) {
		Log.i(TAG, "CPayStart code=" + code + " type=" + type);
		int result = nextResult;
		nextResult = UNPAID;
		callback.onResult(result, null, null);
	}

	public static void CPayEnd(int code) {
		Log.i(TAG, "CPayEnd " + code);
	}

	/** For tests only: the result code that the next CPayStart answers. */
	public static void setNextResult(int code) {
		nextResult = code;
	}
}

// Stand-in for the Unicom pay SDK's Utils; a game ships the real SDK. Both inits only log.
package com.unicom.dcLoader;

import android.app.Activity;
import android.util.Log;

public class Utils {
	static final String TAG = "UnicomUtils";
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String orderId, int payType, int code, String msg);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
		Log.i(TAG, "initPayContext");
	}

	public void initSDK(Activity activity, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK");
	}
}

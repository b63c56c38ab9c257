/*
 * Relays payment results from the internal SDK layer back to the app: a MSG_WHAT_TO_SDK message
 * carrying a {status, failCode} array is re-sent to the app's handler as one
 * "pay_status=...&error_code=..." string under MSG_WHAT_TO_APP.
 */
package com.mellario.fkgamesdk;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mellario.fkgamesdk.util.SdkLogger;

final class CallbackHandler extends Handler {
	@Override
	public final void handleMessage(final Message msg) {
		// msg.obj is cast and indexed before msg.what is checked, so every message sent to this
		// handler must carry a String array of at least two elements.
		String[] remoteMsg = (String[]) msg.obj;
		SdkLogger.debug("sdk内部回调status:" + remoteMsg[0] + "failCode = " + remoteMsg[1]);
		Log.i(FKPaySDK.TAG, "sdk内部回调status:" + remoteMsg[0] + "failCode = " + remoteMsg[1]);
		switch (msg.what) {
			case FKPaySDK.MSG_WHAT_TO_SDK:
				Message toMsg = Message.obtain();
				toMsg.what = FKPaySDK.MSG_WHAT_TO_APP;
				toMsg.obj = "pay_status=" + remoteMsg[0] + "&error_code=" + remoteMsg[1];
				// callbackHandler is the handler most recently passed to FKPaySDK.doPay.
				FKPaySDK.callbackHandler.sendMessage(toMsg);
				break;
			default:
				break;
		}
	}
}

/*
 * Carries startPay's arguments onto the UI thread and calls doPay there, reading FKPaySDK.sdkType
 * when it runs rather than when it was created.
 */
package com.mellario.fkgamesdk;

import android.app.Activity;
import android.os.Handler;

final class StartPayTask implements Runnable {
	private final Activity activity;
	private final int requestCode;
	private final Handler handler;
	private final String payInfo;

	StartPayTask(Activity activity, int requestCode, Handler handler, String payInfo) {
		this.activity = activity;
		this.requestCode = requestCode;
		this.handler = handler;
		this.payInfo = payInfo;
	}

	public final void run() {
		FKPaySDK.doPay(this.activity, this.requestCode, this.handler, FKPaySDK.sdkType);
	}
}

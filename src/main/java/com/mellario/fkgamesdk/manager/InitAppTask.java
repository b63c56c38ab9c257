/*
 * Posted by SDKManager.initApp onto the main thread with zero delay, it runs the FK SDK's
 * application-level initialization with the stored Application.
 */
package com.mellario.fkgamesdk.manager;

import android.app.Application;

import com.mellario.fkgamesdk.fkgame.FkSdkUtil;

final class InitAppTask implements Runnable {

	final SDKManager manager;
	private final Application application;

	InitAppTask(SDKManager manager, Application application) {
		this.manager = manager;
		this.application = application;
	}

	public final void run() {
		FkSdkUtil.getInstance().initApp(this.application);
	}
}

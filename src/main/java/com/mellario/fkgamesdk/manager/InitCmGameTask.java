/*
 * Posted by SDKManager.initApp 250 ms after InitAppTask, and only when the CM billing SDK is
 * available, it runs CmGameUtil's application-level initialization on the main thread.
 */
package com.mellario.fkgamesdk.manager;

import android.app.Application;

import com.mellario.fkgamesdk.manager.cmgame.CmGameUtil;

final class InitCmGameTask implements Runnable {

	final SDKManager manager;
	private final Application application;

	InitCmGameTask(SDKManager manager, Application application) {
		this.manager = manager;
		this.application = application;
	}

	@Override
	public void run() {
		CmGameUtil.getInstance().initApp();
	}
}

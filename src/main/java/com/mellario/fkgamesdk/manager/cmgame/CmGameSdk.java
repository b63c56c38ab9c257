/*
 * Wraps the CM billing library's GameInterface: initSdk initializes it with a LoginCallback, and
 * exit starts its exit flow. The app's ExitCallBack is kept in a shared field that ExitCallback
 * reads and clears on confirmation. The singleton is reached through CmGameUtil, which checks
 * availability first.
 */
package com.mellario.fkgamesdk.manager.cmgame;

import android.app.Activity;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.mellario.fkgamesdk.FKPaySDK.ExitCallBack;
import com.mellario.fkgamesdk.util.SdkLogger;

public class CmGameSdk {
	final static String TAG = CmGameSdk.class.getSimpleName();
	private static CmGameSdk instance = new CmGameSdk();
	private Handler handler = null;
	/**
	 * Package-visible so ExitCallback can run and clear it, and each exit call replaces it.
	 */
	ExitCallBack exitCallback = null;
	private GameInterface.IPayCallback payCallback = null;

	private CmGameSdk() {
	}

	public static CmGameSdk getInstance() {
		return CmGameSdk.instance;
	}
	
	public static void initApp() {
		SdkLogger.debug("initApp start");
	}

	public final void initSdk(Activity activity) {
		SdkLogger.debug("cm initSDK start");
		try {
			GameInterface.initializeApp(activity, null, null, null, null, new LoginCallback(this));
			SdkLogger.debug("cm initSDK start  end");
		} catch (Exception e) {
			SdkLogger.debug("cm initSDK start error :" + e);
			// Falls back to the one-argument overload when the full initialization throws. An
			// exception from this call propagates to the caller.
			GameInterface.initializeApp(activity);
		}
	}

	/**
	 * True means the exit flow started and the caller must not run realExit itself, while false on
	 * an exception tells SDKManager to exit directly.
	 */
	public final boolean exit(final Activity activity, final ExitCallBack exitCallback) {
		try {
			this.exitCallback = exitCallback;
			GameInterface.exit(activity, new ExitCallback(this));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

}

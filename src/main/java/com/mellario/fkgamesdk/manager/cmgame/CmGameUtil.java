/*
 * Gatekeeper for the CM billing SDK: checkAvailability sets a static flag when the
 * ConsumeCodeInfo.xml asset opens, and initSdk, initApp and exit forward to CmGameSdk only while
 * that flag is set, otherwise logging an error.
 */
package com.mellario.fkgamesdk.manager.cmgame;

import android.app.Activity;
import android.content.Context;

import com.mellario.fkgamesdk.FKPaySDK.ExitCallBack;
import com.mellario.fkgamesdk.util.SdkLogger;

import java.io.IOException;
import java.io.InputStream;

public class CmGameUtil {
	private final static String TAG = CmGameUtil.class.getSimpleName();
	private static CmGameUtil instance = new CmGameUtil();

	/**
	 * Starts false, and the catch block never resets it, so a later failed check keeps the earlier
	 * result.
	 */
	private static boolean available = false;

	private CmGameUtil() {
	}

	public static CmGameUtil getInstance() {
		return CmGameUtil.instance;
	}

	public static boolean getAvailable() {
		return available;
	}

	public static void initSdk(Activity activity) {
		SdkLogger.debug("cm initSDK entry");
		if (available) {
			CmGameSdk.getInstance().initSdk(activity);
		} else {
			SdkLogger.error("initSDK err, sdk useless!");
		}
	}

	// 通过assets中的计费配置文件判断CM SDK是否可用
	public static void checkAvailability(Context context) {
		try {
			// AssetManager.open throws IOException for a missing asset, so a build without the
			// file ends in the catch block.
			InputStream inputStream = context.getAssets().open("ConsumeCodeInfo.xml");
			available = inputStream != null;
			inputStream.close();
			SdkLogger.error("CmGameUtil is useful");
		} catch (IOException ioe) {
			SdkLogger.error("CmGameUtil is not useful" + ioe);
		}
	}

	public static void initApp() {
		SdkLogger.debug("initApp entry111");
		if (available) {
			CmGameSdk.getInstance().initApp();
		} else {
			SdkLogger.error("initApp err, sdk useless!");
		}
	}

	/**
	 * Returns false when the SDK is unavailable or CmGameSdk.exit failed, which tells SDKManager
	 * to call realExit itself.
	 */
	public static boolean exit(Activity activity, ExitCallBack exitCallback) {
		if (available) {
			return CmGameSdk.getInstance().exit(activity, exitCallback);
		} else {
			SdkLogger.error("exitApp err, sdk useless!");
		}
		return false;
	}
}

/*
 * Public entry for the payment SDK: initApp runs from the Application, initSDK from an Activity,
 * then startPay and exitApp, and each forwards to SDKManager. Calls made outside the app's main
 * process are dropped, and startPay returns 1 in that case. initSDK stores the channel type that
 * later pay and exit calls use. startPay makes sure the payment runs on the UI thread, where doPay
 * records the app's handler that CallbackHandler forwards results to.
 */
package com.mellario.fkgamesdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mellario.fkgamesdk.manager.SDKManager;
import com.mellario.fkgamesdk.manager.cmgame.CmGameUtil;
import com.mellario.fkgamesdk.util.SdkLogger;

import java.util.Iterator;
import java.util.List;

public class FKPaySDK {
	static final String TAG = FKPaySDK.class.getSimpleName();

	/**
	 * 回调给应用的消息 what，Message.obj 为 "pay_status=...&error_code=..."
	 */
	public static final int MSG_WHAT_TO_APP = 5000;
	/**
	 * 支付SDK内部回调的消息 what，Message.obj 为 String[]{status, failCode}
	 */
	public static final int MSG_WHAT_TO_SDK = 6000;
	static FKPaySDK instance = new FKPaySDK();
	private Application application = null;
	/**
	 * Stays -1 until initSDK sets it to 1, 3 or 5 from getChannelType, so paying before initSDK
	 * passes -1, and exiting with -1 takes SDKManager.exit's default branch.
	 */
	static int sdkType = -1;
	static Handler callbackHandler = null;

	/**
	 * Handed to the pay SDK as its result target so results reach the app only after
	 * CallbackHandler reformats them.
	 */
	private static Handler statusHandler = new CallbackHandler();

	// 多进程中不初始化sdk
	private static boolean isMainProcess(Context app) {
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) app
				.getSystemService(Context.ACTIVITY_SERVICE);

		// A null process list, or no entry matching this pid, counts as the main process, so the
		// SDK initializes whenever the check cannot decide.
		List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
		if (processInfos == null) {
			return true;
		}
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfos.iterator();
		ActivityManager.RunningAppProcessInfo process = null;
		while (iterator.hasNext()) {
			process = iterator.next();
			if (process.pid == pid) {
				SdkLogger.debug("Current ProcessName = " + process.processName);
				// A secondary process such as "pkg:remote" has a name that differs from the
				// application's "pkg" and returns false.
				return app.getApplicationInfo().processName.equals(process.processName);
			}
		}

		return true;
	}

	private FKPaySDK() {}

	/**
	 * 应用Application初始化入口
	 */
	public static final void initApp(Application app) {

		if (!isMainProcess(app)) {
			SdkLogger.warn("initApp, !isNowInMainProcess11");
			return;
		}
		SdkLogger.debug("initApp...");
		instance.application = app;

		// The native library is loaded only when the CM billing config asset exists.
		CmGameUtil.checkAvailability(app.getApplicationContext());
		if (CmGameUtil.getInstance().getAvailable()) {
			System.loadLibrary("megjb");
		}
		Log.i(TAG, "initAppReal sdk version = 10004");
		SdkLogger.debug("initAppReal sdk version = 10004");
		SDKManager.getInstance().initApp(instance.application);
	}

	/**
	 * 支付SDK初始化入口
	 * 
	 * @param activity
	 */
	public static final void initSDK(Activity activity) {
		if (!isMainProcess(activity)) {
			SdkLogger.warn("initSDK, !isNowInMainProcess22");
			return;
		}
		SdkLogger.debug("initSDK...");
		if (activity != null) {
			SDKManager.getInstance().initPlatforms(activity);
		} else {
			SdkLogger.error("initSDK activity is null");
		}
		// The channel comes from the SIM's IMSI and is stored for later startPay and exitApp
		// calls.
		sdkType = SDKManager.getInstance().getChannelType(activity.getApplicationContext());
	}

	/**
	 * 启动支付SDK入口
	 * 
	 * @param activity
	 * @param requestCode
	 * @param handler 支付SDK回调内容
	 * @param initString 支付SDK初始化参数
	 * @return 返回值：0成功；1失败
	 */
	public static final int startPay(final Activity activity, final int requestCode,
			final Handler handler, String initString) {
		if (!isMainProcess(activity)) {
			SdkLogger.warn("startPay, !isNowInMainProcess");
			return 1;
		}
		SdkLogger.debug("startPay...");
		Log.i(TAG, "startPay...");
		Log.i(TAG, "startPay default sdkType = " + sdkType);
		SdkLogger.debug("startPay default sdkType = " + sdkType);
		// On the UI thread the payment starts directly; otherwise StartPayTask is queued with
		// runOnUiThread. Either way a return of 0 only means the request was accepted here, and
		// the outcome arrives later through the handler.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			doPay(activity, requestCode, handler, sdkType);
		} else {
			StartPayTask startPayTask = new StartPayTask(activity, requestCode, handler, initString);
			activity.runOnUiThread(startPayTask);
		}

		return 0;
	}

	/**
	 * 游戏主界面退出APP
	 * 
	 * @param mainactivity 退出的mainactivity
	 * @param exitCallback 退出回调
	 * @param showOrNot 是否展示SDK的退出游戏的计费提示
	 */
	public static final void exitApp(Activity mainactivity, ExitCallBack exitCallback,
			boolean showOrNot) {
		SDKManager.getInstance().exit(mainactivity, exitCallback, sdkType, showOrNot);
	}

	/**
	 * A null activity or handler is only logged, and no message is sent. Otherwise the app's
	 * handler replaces any earlier one, and statusHandler rather than the app's handler goes to
	 * the SDK.
	 */
	static void doPay(Activity activity, int requestCode, Handler handler, int sdkType) {

		if (activity == null || handler == null) {
			SdkLogger.error("activity or handler is null");
			return;
		}
		callbackHandler = handler;
		FKPaySDK.sdkType = sdkType;
		SDKManager.getInstance().startPay(activity, requestCode, statusHandler, sdkType);
	}

	/**
	 * realExit is called when the app should really quit, either directly from SDKManager.exit or
	 * after the CM exit dialog is confirmed.
	 */
	public interface ExitCallBack {
		public void realExit();
	}
}

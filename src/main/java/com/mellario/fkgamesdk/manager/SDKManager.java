/*
 * Coordinates the billing SDKs. initApp probes each one for availability and schedules app-level
 * init on the main thread, and initPlatforms initializes each usable SDK with the Activity.
 * getChannelType picks a channel from the SIM's IMSI, startPay hands payments to the FK SDK, and
 * exit decides whether the CM exit dialog or the app's own exit runs. The CM availability flag set
 * in initApp controls the CM steps of initPlatforms and exit, so initApp has to run first.
 */
package com.mellario.fkgamesdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mellario.fkgamesdk.FKPaySDK;
import com.mellario.fkgamesdk.FKPaySDK.ExitCallBack;
import com.mellario.fkgamesdk.manager.cmgame.CmGameUtil;
import com.mellario.fkgamesdk.egame.EgameUtil;
import com.mellario.fkgamesdk.fkgame.FkSdkUtil;
import com.mellario.fkgamesdk.unipay.UnipayUtil;
import com.mellario.fkgamesdk.util.DeviceInfo;
import com.mellario.fkgamesdk.util.SdkLogger;

public final class SDKManager {
    private static final String TAG = FKPaySDK.class.getSimpleName();

    private static SDKManager instance = new SDKManager();

    public static SDKManager getInstance() {
        return instance;
    }

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread calls
     * initApp.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void initApp(Application application) {
        SdkLogger.debug("enter SDKManager initApp");

        FkSdkUtil.checkSdkAvailable();
        CmGameUtil.checkAvailability(application);
        UnipayUtil.checkSdkAvailable(application);
        EgameUtil.checkSdkAvailable();
        // A zero delay still queues the task instead of running it inline. The CM task posted 250
        // ms later therefore runs after it on the same looper.
        mainHandler.postDelayed(new InitAppTask(this, application), 0);

        if (CmGameUtil.getInstance().getAvailable()) {
            mainHandler.postDelayed(new InitCmGameTask(this, application), 250);
        }
    }

    // sdk类型：1 CM，3 Unipay，5 Egame
    public static int getChannelType(Context context) {
        String imsi = DeviceInfo.getImsi(context);
        SdkLogger.debug("SDKManager get imsi = " + imsi);
        // Defaults to 1 (CM) when the IMSI matches neither check. Egame is tested first, so an
        // IMSI accepted by both checks yields 5.
        int sdkChannelType = 1;

        if (EgameUtil.getInstance().isSupportedImsi(imsi)) {
            sdkChannelType = 5;
        } else {
            if (UnipayUtil.getInstance().isUnicomImsi(imsi)) {
                sdkChannelType = 3;
            }
        }

        return sdkChannelType;
    }

    public static void initPlatforms(Activity activity) {
        if (FkSdkUtil.getInstance().isSdkUseful()) {
            FkSdkUtil.getInstance().init(activity);
        }

        if (CmGameUtil.getInstance().getAvailable()) {
            CmGameUtil.getInstance().initSdk(activity);
        }

        if (EgameUtil.getInstance().isSdkUseful()) {
            EgameUtil.getInstance().init(activity);
        }

        if (UnipayUtil.getInstance().isSdkUseful()) {
            UnipayUtil.getInstance().init(activity);
        }
    }

    public static void startPay(Activity activity, int requestCode, Handler handler, int sdkType) {
        SdkLogger.debug("enter start pay");
        // Only the FK SDK starts payments, with sdkType passed to it. If it is not usable, nothing
        // reaches the handler. An unknown pay point starts nothing and reports failure {"1", "1"}.
        if (FkSdkUtil.getInstance().isSdkUseful()) {
            if (!FkSdkUtil.getInstance().startPay(activity, requestCode, handler, sdkType)) {
                handler.obtainMessage(FKPaySDK.MSG_WHAT_TO_SDK, new String[] { "1", "1" })
                        .sendToTarget();
            }
        }
    }

    public static void exit(Activity activity, ExitCallBack exitCallback, int sdkType,
            boolean isShowUI) {
        // result becomes true only when the CM exit flow started, and realExit is then left to
        // ExitCallback.onConfirmExit. For sdkType 3, 5 or -1, or when isShowUI is false, realExit
        // runs immediately. With sdkType 1, isShowUI true and CM unavailable, CmGameUtil.exit
        // returns false, so realExit also runs here.
        boolean result = false;
        Log.e(TAG, "sdkType = " + sdkType + "isShowUI :" + isShowUI);
        switch (sdkType) {
            case 1:
                if (isShowUI) {
                    result = CmGameUtil.getInstance().exit(activity, exitCallback);
                }
                break;
            default:
                break;
        }
        if (!result) {
            exitCallback.realExit();
        }
    }
}

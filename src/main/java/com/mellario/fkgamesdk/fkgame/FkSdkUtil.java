/*
 * Guards FkPayManager behind a static flag. checkSdkAvailable sets sdkUseful when
 * com.feeker.FkgameAgent loads. initApp, init and startPay forward to FkPayManager only when that
 * flag is set; otherwise they log an error. checkSdkAvailable therefore has to run before any of
 * them.
 */
package com.mellario.fkgamesdk.fkgame;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.mellario.fkgamesdk.util.SdkLogger;

public class FkSdkUtil {
    private static final String TAG = FkSdkUtil.class.getSimpleName();

    private static FkSdkUtil INSTANCE = new FkSdkUtil();

    public static FkSdkUtil getInstance() {
        return INSTANCE;
    }

    private static boolean sdkUseful = false;

    private FkSdkUtil() {
    }

    public static void init(Activity activity) {
        SdkLogger.debug("fk initSDK entry");
        if (sdkUseful) {
            FkPayManager.init(activity);
        } else {
            SdkLogger.error("initSDK err, sdk useless!");
        }
    }

    public static void initApp(Application app) {
        SdkLogger.debug("initApp entry");
        if (sdkUseful) {
            FkPayManager.initApp(app);
        } else {
            SdkLogger.error("initApp err, sdk useless!");
        }
    }

    public static boolean startPay(Activity activity, int pPointId,
            Handler callbackHandler, int myType) {
        SdkLogger.debug("startPay entry");
        if (sdkUseful) {
            return FkPayManager.getInstance().startPay(activity, pPointId,
                    callbackHandler, myType);
        } else {
            SdkLogger.error("startPay err, sdk useless!");
            // The caller gets the same false as when the pay point is missing, so the return value
            // alone does not say which case occurred.
            return false;
        }
    }

    public static void checkSdkAvailable() {
        try {
            // On ClassNotFoundException the flag keeps its previous value.
            sdkUseful = Class.forName("com.feeker.FkgameAgent") != null;
        } catch (final ClassNotFoundException e) {
            Log
                    .e(TAG, "EgameUtil, isSDK_Useful init Err, " + e);
        }
    }

    public static boolean isSdkUseful() {
        return sdkUseful;
    }
}

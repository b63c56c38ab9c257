/*
 * Gates the Egame SDK behind a static flag. checkSdkAvailable sets sdkUseful when the EgamePay
 * class can be loaded, and init forwards to EgamePayManager.init only when the flag is set, so
 * checkSdkAvailable must run first. isSupportedImsi checks a subscriber id against a fixed set of
 * prefixes.
 */
package com.mellario.fkgamesdk.egame;

import android.app.Activity;
import android.text.TextUtils;

import com.mellario.fkgamesdk.util.SdkLogger;

public class EgameUtil {
    private static final String TAG = EgameUtil.class.getSimpleName();

    private static EgameUtil INSTANCE = new EgameUtil();

    public static EgameUtil getInstance() {
        return INSTANCE;
    }

    private static boolean sdkUseful = false;

    private EgameUtil() {
    }

    public static void init(Activity activity) {
        SdkLogger.debug("eg initSDK entry");
        if (sdkUseful) {
            EgamePayManager.init(activity);
        } else {
            SdkLogger.error("initSDK err, sdk useless!");
        }
    }

    public static boolean isSupportedImsi(String IMSI) {
        /** 支持翼支付的imsi格式 */
        String imsi = null;
        if (!TextUtils.isEmpty(IMSI)) {
            imsi = IMSI;
        }
        boolean resp = false;
        // A null or empty input leaves imsi null and the result false. For example "460031234"
        // starts with "460" and "46003", so it returns true, while "460011234" matches none of the
        // three prefixes and returns false.
        if (imsi != null
                && imsi.startsWith("460")
                && imsi.length() >= 5
                && (imsi.startsWith("46003")
                || imsi.startsWith("46005") || imsi.startsWith("46011"))) {
            resp = true;
        }
        return resp;
    }
    
    public static void checkSdkAvailable() {
        try {
            // Class.forName either returns a Class or throws, so success sets true. On
            // ClassNotFoundException the flag keeps its previous value.
            sdkUseful = Class.forName("cn.egame.terminal.paysdk.EgamePay") != null;
            SdkLogger.debug("EgameUtil, isSDK_Useful ");
        } catch (final ClassNotFoundException e) {
            SdkLogger.error("EgameUtil, isSDK_Useful init Err, " + e);
        }
    }

    public static boolean isSdkUseful() {
        return sdkUseful;
    }
}

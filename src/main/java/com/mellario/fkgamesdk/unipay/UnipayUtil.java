/*
 * Decides whether the Unicom pay SDK is usable by probing for an asset file, and only then lets
 * init call UnipayManager.init. checkSdkAvailable caches its answer with contextChecked, so the
 * asset is opened on the first call only and later calls just log the stored flag. isUnicomImsi
 * checks a subscriber id against two prefixes.
 */
package com.mellario.fkgamesdk.unipay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mellario.fkgamesdk.util.SdkLogger;

import java.io.IOException;
import java.io.InputStream;

public class UnipayUtil {
    private static final String TAG = UnipayUtil.class.getSimpleName();

    private static UnipayUtil INSTANCE = new UnipayUtil();

    public static UnipayUtil getInstance() {
        return INSTANCE;
    }

    private static boolean contextChecked = false;
    private static boolean sdkUseful = false;

    private UnipayUtil() {
    }

    public static void init(Activity activity) {
        SdkLogger.debug("initSDK entry isSDK_Useful : " + sdkUseful);
        // If checkSdkAvailable has not run yet, sdkUseful is false and init only writes its log
        // line.
        if (sdkUseful) {
            UnipayManager.getInstance().init(activity);
        }
    }

    public static void checkSdkAvailable(Context ctx) {
        if (!contextChecked) {
            try {
                // AssetManager.open throws IOException when the asset is absent, which lands in
                // the catch and sets the flag false.
                final InputStream isStream = ctx.getAssets().open(
                        "unipaysdk_res/unicom_resource.dat");
                sdkUseful = isStream != null;
                isStream.close();
            } catch (final IOException e) {
                sdkUseful = false;
            }
            contextChecked = true;
        }
        SdkLogger.debug("UniPayUtil checkSdkUseful : " + sdkUseful);
    }

    // 检测imsi是否是联通卡
    public static boolean isUnicomImsi(String IMSI) {
        String imsi = null;
        if (!TextUtils.isEmpty(IMSI)) {
            imsi = IMSI;
        }
        boolean resp = false;
        // Null or empty input returns false. For example "460011234" returns true, while
        // "460031234" returns false because it matches neither prefix.
        if (imsi != null
                && imsi.startsWith("460")
                && imsi.length() >= 5
                && (imsi.startsWith("46001")
                    || imsi.startsWith("46006"))) {
            resp = true;
        }
        return resp;
    }

    public static boolean isSdkUseful() {
        return sdkUseful;
    }

}

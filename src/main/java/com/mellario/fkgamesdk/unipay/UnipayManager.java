/*
 * Singleton whose init sets up the Unicom pay SDK through the shared Utils instance. It first
 * calls initPayContext with a UnipayPayContextListener, then initSDK with a UnipaySdkInitListener,
 * each bound to this manager.
 */
package com.mellario.fkgamesdk.unipay;

import android.app.Activity;
import android.os.Handler;

import com.mellario.fkgamesdk.util.SdkLogger;
import com.unicom.dcLoader.Utils;

public class UnipayManager {
    static final String TAG = UnipayManager.class.getSimpleName();

    private static UnipayManager INSTANCE = new UnipayManager();

    public static UnipayManager getInstance() {
        return INSTANCE;
    }

    private Utils.UnipayPayResultListener payResultListener = null;
    private Handler handler = null;

    private String pendingOrder = null;

    private UnipayManager() {
    }

    /* 初始化支付环境 */
    public final void init(Activity cxt) {
        SdkLogger.debug("initSDK start");
        // The pay context is registered before initSDK is called.
        Utils.getInstances().initPayContext(cxt,
                new UnipayPayContextListener(this));
        Utils.getInstances().initSDK(cxt, new UnipaySdkInitListener(this));
    }

}

/*
 * Listener that UnipayManager.init passes to Utils.initSDK. Its PayResult only logs a debug line
 * and ignores all of its arguments.
 */
package com.mellario.fkgamesdk.unipay;

import com.mellario.fkgamesdk.util.SdkLogger;
import com.unicom.dcLoader.Utils;

final class UnipaySdkInitListener implements Utils.UnipayPayResultListener {
    final UnipayManager manager;

    UnipaySdkInitListener(UnipayManager manager) {
        super();
        this.manager = manager;
    }

    public final void PayResult(String orderId, int payType, int code,
            String msg) {
        SdkLogger.debug("init sdk");
    }
}

/*
 * Listener that UnipayManager.init passes to Utils.initPayContext. Its PayResult only writes a
 * debug line and ignores the order id, type, code and message.
 */
package com.mellario.fkgamesdk.unipay;

import com.mellario.fkgamesdk.util.SdkLogger;
import com.unicom.dcLoader.Utils;

final class UnipayPayContextListener implements Utils.UnipayPayResultListener {
    final UnipayManager manager;

    UnipayPayContextListener(UnipayManager manager) {
        super();
        this.manager = manager;
    }

    public final void PayResult(String orderId, int payType,
            int code, String msg) {
        SdkLogger.debug("UniPayReal Unipay initPayContext");
    }
}

/*
 * Adapter used on the pay type 3 path of FkPayManager.startPay, which sends the Unipay point; it
 * forwards the result unchanged to onPayCallback.
 */
package com.mellario.fkgamesdk.fkgame;

import com.feeker.fksdkI.PayCallback;

final class UnipayPayCallback implements PayCallback {
    final FkPayManager manager;

    UnipayPayCallback(FkPayManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onResult(int code, String message, Object extra) {
        manager.onPayCallback(code, message, extra);

    }

}

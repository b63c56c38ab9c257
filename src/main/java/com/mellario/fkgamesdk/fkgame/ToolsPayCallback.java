/*
 * Adapter used on the pay type 5 path of FkPayManager.startPay, which sends the tools alias; it
 * forwards the result unchanged to onPayCallback.
 */
package com.mellario.fkgamesdk.fkgame;

import com.feeker.fksdkI.PayCallback;

final class ToolsPayCallback implements PayCallback {
    final FkPayManager manager;

    ToolsPayCallback(FkPayManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onResult(int code, String message, Object extra) {
        manager.onPayCallback(code, message, extra);
    }
}

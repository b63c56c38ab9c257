/*
 * Passes results from the Egame pay listener to EgamePayManager. Each callback first ends the
 * payment with FkgameAgent.CPayEnd and logs the params. It then stores a readable result text and
 * sends a status through manager.sendPayResult: "0" for success, "1" for failure and "2" for
 * cancel. A null params map throws on toString before anything is sent.
 */
package com.mellario.fkgamesdk.egame;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.feeker.FkgameAgent;
import com.mellario.fkgamesdk.util.SdkLogger;

import java.util.Map;

final class EgamePayCallback implements EgamePayListener {
    String result;
    final EgamePayManager manager;

    EgamePayCallback(EgamePayManager manager) {
        super();
        this.manager = manager;
        this.result = null;
    }

    @Override
    public final void payCancel(Map<String, String> params) {
        // Cancel reports the fixed number 100003 both to CPayEnd and as the number sent with
        // status "2".
        FkgameAgent.CPayEnd(100003);
        SdkLogger.debug("EgamePayListener payCancel params" + params.toString());
        result = "支付取消";
        manager.sendPayResult("2", 100003);
    }

    @Override
    public final void payFailed(Map<String, String> params,
            int errorInt) {
        FkgameAgent.CPayEnd(errorInt);
        SdkLogger.debug("EgamePayListener payFailed params" + params.toString()
                + "errorInt:" + errorInt);
        result = "支付失败";
        manager.sendPayResult("1", errorInt);
    }

    @Override
    public final void paySuccess(Map<String, String> params) {
        FkgameAgent.CPayEnd(0);
        SdkLogger
                .debug("EgamePayListener paySuccess" + params.toString());
        // If the map has no "toolsPrice" entry, the field becomes null and the text reads "null".
        manager.toolsPrice = params.get("toolsPrice");
        result = "支付成功道具价格：" + manager.toolsPrice;
        manager.sendPayResult("0", 0);
    }
}

/*
 * Singleton that holds the Egame pay state. init passes the activity to EgamePay.init.
 * sendPayResult posts a MSG_WHAT_TO_SDK message whose obj is {status, number} as strings, then
 * clears the handler, so only the first result reaches a given handler. toolsPrice is written by
 * EgamePayCallback on success.
 */
package com.mellario.fkgamesdk.egame;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.mellario.fkgamesdk.FKPaySDK;
import com.mellario.fkgamesdk.util.SdkLogger;

public class EgamePayManager {
    static final String TAG = EgamePayManager.class.getSimpleName();
    
    private static EgamePayManager INSTANCE = new EgamePayManager();

    public static EgamePayManager getInstance() {
        return INSTANCE;
    }

    private EgamePayListener payListener = new EgamePayCallback(this);

    private EgamePayManager() {

    }

    public static void init(Activity activity) {
        SdkLogger.debug("eg initSDK start");
        /* 初始化翼支付SDK */
        EgamePay.init(activity);
    }

    private Handler handler = null;

    /**
     * Synchronized so that two callbacks arriving together cannot both see the handler as set; the
     * second one finds it null and does nothing.
     */
    protected final synchronized void sendPayResult(String resultNumber,
            int resultIntegerNumber) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = FKPaySDK.MSG_WHAT_TO_SDK;
            msg.obj = new String[] { resultNumber,
                    String.valueOf(resultIntegerNumber) };
            handler.sendMessage(msg);
            handler = null;
        }
    }

    String toolsPrice = null;
}

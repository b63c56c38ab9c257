/*
 * Runs payments through FkgameAgent. initApp and init pass the Application and Activity to the
 * agent. startPay looks up the local pay point, stores the caller's Handler and calls CPayStart
 * with a point code and callback chosen by pay type. Each callback class forwards to
 * onPayCallback, which maps the agent's code to a status and sends it once through sendPayResult.
 * callbackHandler is shared state: a new startPay replaces it, and the first result clears it.
 */
package com.mellario.fkgamesdk.fkgame;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.feeker.FkgameAgent;
import com.mellario.fkgamesdk.FKPaySDK;
import com.mellario.fkgamesdk.data.LocalPayPointInfo;
import com.mellario.fkgamesdk.data.LocalPayPointUtil;
import com.mellario.fkgamesdk.util.SdkLogger;

public class FkPayManager {
    private static final String TAG = FkPayManager.class.getSimpleName();

    private static FkPayManager INSTANCE = new FkPayManager();

    public static FkPayManager getInstance() {
        return INSTANCE;
    }

    private Handler callbackHandler = null;

    private FkPayManager() {

    }

    public static void initApp(Application app) {
        SdkLogger.debug("initApp start");
        FkgameAgent.init(app);
    }

    public static void init(Activity activity) {
        SdkLogger.debug("fk initSDK start");
        /* 初始化Fkgame SDK */
        FkgameAgent.payInit(activity);
    }

    /**
     * Sends a single MSG_WHAT_TO_SDK message with obj {status, detail}. Clearing the handler drops
     * any later callbacks for the same payment.
     */
    private synchronized void sendPayResult(String resultNumber,
            int resultIntegerNumber) {
        if (callbackHandler != null) {
            Message msg = callbackHandler.obtainMessage();
            msg.what = FKPaySDK.MSG_WHAT_TO_SDK;
            msg.obj = new String[] { resultNumber,
                    String.valueOf(resultIntegerNumber) };
            callbackHandler.sendMessage(msg);
            callbackHandler = null;
        }
    }

    protected final void onPayCallback(int code, String message, Object object) {

        SdkLogger.debug("dealCallBack resultCode = " + code + ", arg1 = "
                + message + ", arg2 = " + object);
        Log.e("TAG", "dealCallBack resultCode = " + code
                + ", arg1 = " + message + ", arg2 = " + object);

        // Maps the agent's result code to the message pair. 1 gives {"0","0"}, 2 gives {"1","1"},
        // 3 gives {"2","2"}, and any other code, for example -1, gives {"3","3"}.
        switch (code) {
        case 1:
            sendPayResult("0", 0);
            break;
        case 2:
            sendPayResult("1", 1);
            break;
        case 3:
            sendPayResult("2", 2);
            break;
        default:
            sendPayResult("3", 3);
            break;
        }
    }

    public final boolean startPay(Activity activity, int paypoint, Handler h,
            int myType) {

        String tag = "FKGame Real startPay:" + myType;

        SdkLogger.debug(tag);
        Log.e("TAG", tag);

        final LocalPayPointInfo payPointInfo = LocalPayPointUtil.getInstance(
                activity).getLocalPayPointInfo(paypoint);

        SdkLogger.debug("startPay getLocalPayPointInfo info = "
                + payPointInfo);
        // A missing pay point returns false before the handler is stored or the agent is called.
        if (payPointInfo == null) {
            SdkLogger.warn("LocalPayPointInfo is null");
            return false;
        }

        // Stored before CPayStart, so a result delivered during that call still finds a handler to
        // post to.
        callbackHandler = h;
        // the pay type selects which pay point code is sent to the SDK
        if (myType == 0) {
            FkgameAgent.CPayStart(payPointInfo.getMm_PayCode(),
                    myType, new MmPayCallback(this));

        } else if (1 == myType) {

            FkgameAgent.CPayStart(payPointInfo.getCmgame_Point(),
                    myType, new CmgamePayCallback(this));
        } else if (5 == myType) {

            FkgameAgent.CPayStart(payPointInfo.getToolsAlias(),
                    myType, new ToolsPayCallback(this));
        } else if (3 == myType) {

            FkgameAgent.CPayStart(payPointInfo.getUnipay_Point(),
                    myType, new UnipayPayCallback(this));

        } else if (4 == myType) {

            // Type 4 sends the same Unipay point as type 3 but uses a different callback class.
            FkgameAgent.CPayStart(payPointInfo.getUnipay_Point(),
                    myType, new UnipayAltPayCallback(this));

        }

        // True for any type whose pay point exists, including types other than 0, 1, 3, 4 and 5.
        // For those types no CPayStart call is made, and the handler stays stored until a later
        // result or startPay.
        return true;
    }
}

// Stand-in for the Egame pay SDK; a game ships the real SDK. init only logs.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

public class EgamePay {
	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}
}

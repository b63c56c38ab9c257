// Stand-in for the CM billing SDK's GameInterface; a game ships the real SDK. initializeApp only
// logs; exit shows a plain dialog whose buttons call the exit callback.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class GameInterface {
	static final String TAG = "GameInterface";

	public interface IPayCallback {
	}

	public interface ILoginCallback {
		void onResult(int resultCode, String message, Object data);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	/** The four strings are ones that CmGameSdk passes as null; the stand-in uses none. */
	public static void initializeApp(Activity activity, String arg1, String arg2, String arg3,
			String arg4, ILoginCallback loginCallback) {
		Log.i(TAG, "initializeApp with login callback");
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}

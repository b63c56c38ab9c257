package com.mellario.fkgamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.feeker.FkgameAgent;
import com.mellario.fkgamesdk.egame.EgameUtil;
import com.mellario.fkgamesdk.fkgame.FkSdkUtil;
import com.mellario.fkgamesdk.manager.SDKManager;
import com.mellario.fkgamesdk.manager.cmgame.CmGameUtil;
import com.mellario.fkgamesdk.unipay.UnipayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FKPaySDKTest {
	/**
	 * Robolectric's application; its shadowed TelephonyManager and ActivityManager let tests set
	 * the IMSI and the process list.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private Activity activity;
	private final List<String> received = new ArrayList<String>();
	/**
	 * Messages land here only when the main looper is idled; each is stored as "what obj", e.g.
	 * "5000 pay_status=1&error_code=1".
	 */
	private final Handler gameHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			received.add(msg.what + " " + msg.obj);
		}
	};
	private int exits = 0;
	private final FKPaySDK.ExitCallBack exitCallback = () -> exits++;

	/** Starts the SDK as a game does, on a SIM with this IMSI. */
	private void startGame(String imsi) {
		// Set before initApp so the channel read from the IMSI is in place; null leads to channel
		// 1.
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		FKPaySDK.initApp(app);
		// Waits out initApp's delayed step, logged as "initApp entry111", before initSDK runs.
		idle(Duration.ofMillis(250));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FKPaySDK.initSDK(activity);
	}

	private static void idle(Duration duration) {
		// Robolectric's main looper is paused, so posted work runs only here; Duration.ZERO runs
		// just the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void initAppFindsTheSdksAndInitsFkThenCm250msLater() {
		FKPaySDK.initApp(app);
		assertTrue(FkSdkUtil.isSdkUseful());
		assertTrue(CmGameUtil.getAvailable());
		assertTrue(UnipayUtil.isSdkUseful());
		assertTrue(EgameUtil.isSdkUseful());
		// SDK detection is synchronous, while the FK init is posted and the next step is delayed
		// 250 ms.
		assertFalse(logged("FkgameAgent", "init com.mellario.fkgamesdk"));

		idle(Duration.ZERO);
		assertTrue(logged("FkgameAgent", "init com.mellario.fkgamesdk"));
		assertFalse(logged("FKPaySDK", "initApp entry111"));
		idle(Duration.ofMillis(250));
		assertTrue(logged("FKPaySDK", "initApp entry111"));
	}

	@Test
	public void outsideTheMainProcessNothingIsSetUpOrPaid() {
		// Same pid but a ":remote" process name, so the SDK finds it is not in the main process.
		ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo(
				app.getPackageName() + ":remote", Process.myPid(), null);
		shadowOf(app.getSystemService(ActivityManager.class))
				.setProcesses(Collections.singletonList(remote));
		FKPaySDK.initApp(app);
		idle(Duration.ofSeconds(1));
		assertTrue(ShadowLog.getLogsForTag("FkgameAgent").isEmpty());

		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Outside the main process startPay returns 1, and neither a CPayStart nor a game message
		// follows.
		assertEquals(1, FKPaySDK.startPay(activity, 1, gameHandler, ""));
		idle(Duration.ofSeconds(1));
		assertTrue(ShadowLog.getLogsForTag("FkgameAgent").isEmpty());
		assertTrue(received.isEmpty());
	}

	@Test
	public void initSdkInitsEachSdkAndTakesTheEgameChannelFromItsImsi() {
		// Prefix 46003 gives channel 5, on which pay point 1 uses code coins_100.
		startGame("460030123456789");
		assertTrue(logged("FkgameAgent", "payInit"));
		assertTrue(logged("GameInterface", "initializeApp with login callback"));
		assertTrue(logged("EgamePay", "init"));
		assertTrue(logged("UnicomUtils", "initPayContext"));
		assertTrue(logged("UnicomUtils", "initSDK"));

		FKPaySDK.startPay(activity, 1, gameHandler, "");
		assertTrue(logged("FkgameAgent", "CPayStart code=coins_100 type=5"));
	}

	@Test
	public void channelTypeFollowsTheImsiPrefix() {
		// IMSI and expected channel: null and 46000 give 1; 46003, 46005 and 46011 give 5; 46001
		// and 46006 give 3.
		String[][] cases = { { null, "1" }, { "460001234567890", "1" }, { "460031234567890", "5" },
				{ "460051234567890", "5" }, { "460111234567890", "5" }, { "460011234567890", "3" },
				{ "460012234567890", "3" }, { "460061234567890", "3" } };
		for (String[] c : cases) {
			shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(c[0]);
			// The IMSI is the assertion message, so a failure names its case.
			assertEquals(c[0], Integer.parseInt(c[1]), SDKManager.getChannelType(app));
		}
	}

	@Test
	public void startPayPaysOnCmAndReportsUnpaidToTheGame() {
		startGame(null);
		assertEquals(0, FKPaySDK.startPay(activity, 2, gameHandler, ""));
		idle(Duration.ZERO);
		assertTrue(logged("FkgameAgent", "CPayStart code=002 type=1"));
		assertEquals(Collections.singletonList("5000 pay_status=1&error_code=1"), received);
	}

	@Test
	public void payResultCodesMapToPayStatusAndErrorCode() {
		startGame(null);
		// Together with the default 2 this gives the result mapping 1 to 0, 2 to 1, 3 to 2 and 9
		// to 3, the same for pay_status and error_code.
		int[] codes = { 1, 3, 9 };
		for (int code : codes) {
			FkgameAgent.setNextResult(code);
			FKPaySDK.startPay(activity, 1, gameHandler, "");
			idle(Duration.ZERO);
		}
		assertEquals(List.of("5000 pay_status=0&error_code=0", "5000 pay_status=2&error_code=2",
				"5000 pay_status=3&error_code=3"), received);
	}

	@Test
	public void unknownPayPointStartsNothingAndReportsFailure() {
		startGame(null);
		// Unknown pay point 99 still returns 0 and reports failure to the game, without any
		// CPayStart.
		assertEquals(0, FKPaySDK.startPay(activity, 99, gameHandler, ""));
		idle(Duration.ofSeconds(1));
		assertTrue(ShadowLog.getLogsForTag("FkgameAgent").stream()
				.noneMatch(item -> item.msg.startsWith("CPayStart")));
		assertEquals(List.of("5000 pay_status=1&error_code=1"), received);
	}

	@Test
	public void unicomChannelPaysWithTheUnipayPoint() {
		startGame("460010123456789");
		FKPaySDK.startPay(activity, 3, gameHandler, "");
		// Channel 3 maps pay point 3 to code 903 with type 3.
		assertTrue(logged("FkgameAgent", "CPayStart code=903 type=3"));
	}

	@Test
	public void startPayOffTheUiThreadIsCarriedOntoIt() throws InterruptedException {
		startGame(null);
		int[] result = { -1 };
		// Called off the UI thread, startPay returns 0 at once but CPayStart waits for the main
		// looper; join makes result[0] visible here.
		Thread thread = new Thread(() -> result[0] = FKPaySDK.startPay(activity, 3, gameHandler, ""));
		thread.start();
		thread.join();
		assertEquals(0, result[0]);
		assertFalse(logged("FkgameAgent", "CPayStart code=003 type=1"));
		idle(Duration.ZERO);
		assertTrue(logged("FkgameAgent", "CPayStart code=003 type=1"));
		assertEquals(Collections.singletonList("5000 pay_status=1&error_code=1"), received);
	}

	@Test
	public void exitAppOnCmShowsTheDialogAndExitsOnConfirmOnly() {
		startGame(null);
		// With true on channel 1 a dialog is shown; Cancel must not reach the exit callback.
		FKPaySDK.exitApp(activity, exitCallback, true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(Duration.ZERO);
		assertEquals(0, exits);

		FKPaySDK.exitApp(activity, exitCallback, true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		idle(Duration.ZERO);
		assertEquals(1, exits);
	}

	@Test
	public void exitAppExitsAtOnceWithoutTheDialogOrOffCm() {
		startGame(null);
		// With false the callback runs synchronously, with no idle needed.
		FKPaySDK.exitApp(activity, exitCallback, false);
		assertEquals(1, exits);
		// Restarting with a 46003 IMSI moves to channel 5, where exitApp skips the dialog even
		// when asked for it; assertNull shows no dialog appeared during this test.
		startGame("460030123456789");
		FKPaySDK.exitApp(activity, exitCallback, true);
		assertEquals(2, exits);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

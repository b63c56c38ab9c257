/*
 * Static helper that reads the SIM's IMSI from the platform TelephonyManager, logging and
 * swallowing a permission failure.
 */
package com.mellario.fkgamesdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceInfo {

	private DeviceInfo() {
	}

	/**
	 * The SIM's IMSI, or null when there is none or the app may not read it.
	 */
	public static String getImsi(Context context) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			return telephonyManager.getSubscriberId();
		} catch (SecurityException e) {
			SdkLogger.warn("getImsi err, " + e);
			return null;
		}
	}
}

/*
 * Looks up the TelephonyManager once, at construction, and passes both reads straight through to
 * it. Either read can be null or empty, depending on the SIM.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's line-1 number and operator name.
 */
public class VelrivioCardInfo {

	private final TelephonyManager telephonyManager;

	public VelrivioCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getNativePhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	public String getProvidersName() {
		return telephonyManager.getSimOperatorName();
	}
}

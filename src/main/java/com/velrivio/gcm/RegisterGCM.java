package com.velrivio.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gcm.GCMRegistrar;

public final class RegisterGCM {

	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static final String SENDER_NAME = "YOUR_GCM_SENDER_NAME";
	public static final String SERVICE_TYPE = "YOUR_GCM_SERVICE_TYPE";

	/** Set by UtilServer.register when GCM hands the app its registration id. */
	public static String GCM_REGISTER_ID;

	private RegisterGCM() {
	}

	/** Registers the device with GCM, unless it already holds a registration id. */
	public static void register(Context context) {
		if (TextUtils.isEmpty(GCMRegistrar.getRegistrationId(context))) {
			GCMRegistrar.register(context, SENDER_ID);
		}
	}
}

// Stand-in for Facebook's app-event tracking: the service is not rebuilt; the one call the app makes is logged.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	public static void activateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "activateApp " + context.getPackageName() + " for application " + applicationId);
	}
}

// Stand-in for the Localytics analytics SDK: the analytics service is not rebuilt; a session is logged.
package com.localytics.android;

import android.content.Context;
import android.util.Log;

public class LocalyticsSession {

	public LocalyticsSession(Context context, String appKey) {
		Log.i("LocalyticsSession", "session for " + appKey);
	}
}

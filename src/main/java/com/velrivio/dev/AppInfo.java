/*
 * Keeps one AppInfo per application context and builds a new one when a different application
 * context arrives. The constructor copies the stored gcmSuccess flag into the static isGcmSuccess.
 * record stamps the current time in milliseconds under its key, so the store holds the latest
 * start and end times.
 */
package com.velrivio.dev;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrivio.gcm.RegisterGCM;

/**
 * App-wide state, kept in SharedPreferences "config". setAppStart and setAppEnd work on the instance
 * that getInstance made, and throw when there is none.
 */
public class AppInfo {

	public static boolean isGcmSuccess = false;

	private static AppInfo instance;

	private final Context context;

	private AppInfo(Context context) {
		this.context = context;
		isGcmSuccess = getConfig().getBoolean("gcmSuccess", false);
	}

	public static synchronized AppInfo getInstance(Context context) {
		Context application = context.getApplicationContext();
		// The check compares identity against the application context, never the activity, so
		// every activity of one app shares one instance.
		if (instance == null || instance.context != application) {
			instance = new AppInfo(application);
		}
		return instance;
	}

	public static AppInfo getInstance(Context context, boolean registerGcm) {
		AppInfo appInfo = getInstance(context);
		if (registerGcm) {
			RegisterGCM.register(appInfo.context);
		}
		return appInfo;
	}

	public static void setAppStart() {
		instance.record("appStart");
	}

	public static void setAppEnd() {
		instance.record("appEnd");
	}

	private void record(String key) {
		// commit writes synchronously, so the time is stored by the time record returns.
		getConfig().edit().putLong(key, System.currentTimeMillis()).commit();
	}

	private SharedPreferences getConfig() {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}
}

// Stand-in for the AppLovin ad SDK: the ad service is not rebuilt.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

	public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
		return new AppLovinSdk();
	}
}

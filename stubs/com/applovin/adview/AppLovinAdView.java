// Stand-in for the AppLovin ad SDK: the ad service is not rebuilt; the view shows no ad.
package com.applovin.adview;

import android.app.Activity;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

	public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Activity activity) {
		super(activity);
	}
}

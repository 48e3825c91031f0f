// Stand-in for the AppLovin ad SDK: the ad service is not rebuilt.
package com.applovin.sdk;

public class AppLovinAdSize {

	public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}

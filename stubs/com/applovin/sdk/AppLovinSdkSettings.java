// Stand-in for the AppLovin ad SDK: the ad service is not rebuilt.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}

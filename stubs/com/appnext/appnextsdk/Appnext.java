// Stand-in for the Appnext ad SDK: the ad service is not rebuilt; the view shows no ad.
package com.appnext.appnextsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class Appnext extends View {

	public Appnext(Context context) {
		super(context);
	}

	public void setAppID(String appId) {
		Log.i("Appnext", "app id " + appId);
	}
}

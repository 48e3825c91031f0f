// Stand-in for the Massive Impact ad SDK: the ad service is not rebuilt; the view shows no ad.
package com.massiveimpact.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MiAdView extends View {

	public MiAdView(Context context) {
		super(context);
	}

	public void setKey(String key) {
		Log.i("MiAdView", "key " + key);
	}
}

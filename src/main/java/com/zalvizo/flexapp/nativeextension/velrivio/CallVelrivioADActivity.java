/*
 * Exposed to ActionScript as "CallVelrivioADActivity": it sets up AppInfo with the host activity,
 * marks the app as started, and then opens the StartBannerSystem activity.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velrivio.banner_system.StartBannerSystem;
import com.velrivio.dev.AppInfo;

public class CallVelrivioADActivity implements FREFunction {

	public CallVelrivioADActivity() {
	}

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		Context context = freContext.getActivity();
		try {
			
			// If no argument is passed, freObjects[0] throws, so the catch block runs and no
			// activity is started.
			Log.i(VelrivioContext.TAG, "callinterchanAD begin "+freObjects[0].getAsString());
			
			// The activity is passed in before setAppStart is called. VelrivioInitFunction uses
			// the same order, but there getInstance also gets a true flag.
			AppInfo.getInstance(context);
			Log.i(VelrivioContext.TAG, "called 1");
			AppInfo.setAppStart();
			Log.i(VelrivioContext.TAG, "called 2");
			// Unlike DemoActivity, this intent carries no StartMainClass extra.
			Intent intent = new Intent(context, StartBannerSystem.class);
			Log.i(VelrivioContext.TAG, "called 3-");
			Log.i(VelrivioContext.TAG, "called 4");
			context.startActivity(intent);
			
			Log.i(VelrivioContext.TAG, "calledinterchan");
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(VelrivioContext.TAG,
					"calledinterchan error!!!!!!!!!!! " + e.getMessage());
			Log.e(VelrivioContext.TAG, e.getMessage(), e);
		}

		return null;
	}

}

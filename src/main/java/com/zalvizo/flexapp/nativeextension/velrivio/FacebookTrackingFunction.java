package com.zalvizo.flexapp.nativeextension.velrivio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.facebook.AppEventsLogger;

/**
 * Reports the app's activation to Facebook's app-event tracking for the application id in the first
 * argument.
 */
public class FacebookTrackingFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		try {
			AppEventsLogger.activateApp(freContext.getActivity(), freObjects[0].getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

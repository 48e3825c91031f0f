/*
 * Logs at info level under VelrivioContext.TAG. Any failure, such as a missing or non-string
 * argument, is printed and swallowed, and the call always returns null.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Writes its first argument to the log.
 */
public class LogFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		try {
			Log.i(VelrivioContext.TAG, freObjects[0].getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

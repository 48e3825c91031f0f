/*
 * Exposed as "VelrivioInitFunction": it sets up AppInfo with the activity and a true flag, then
 * marks the app as started.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velrivio.dev.AppInfo;

public class VelrivioInitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		FREObject result = null;
		try {

			// A missing first argument throws here, before AppInfo is touched. The catch block
			// then leaves result null.
			Log.i(VelrivioContext.TAG, "CallSome initing........................................ " 
			+ freObjects[0].getAsString());
			AppInfo.getInstance(freContext.getActivity(), true);
			AppInfo.setAppStart();
			// Success returns an FREObject made from null, while failure returns a plain Java
			// null.
			result = FREObject.newObject(null);

		} catch (Exception e) {
			Log.e(VelrivioContext.TAG, e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

}

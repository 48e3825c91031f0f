/*
 * Exposed as "ExitingFunction": it marks the app as ended in AppInfo. Only when that call throws
 * does it log the error and end the process.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velrivio.dev.AppInfo;

public class ExitingFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		try {
			
			Log.i(VelrivioContext.TAG, "call pre exit Crosselling begin ");
			
			AppInfo.setAppEnd();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(VelrivioContext.TAG,
					"callexit error!!!!!!!!!!! " + e.getMessage());
			Log.e(VelrivioContext.TAG, e.getMessage(), e);
			Log.i(VelrivioContext.TAG, "SystemExit");
			// This runs only on the failure path. After a normal setAppEnd the function just
			// returns null.
			System.exit(0);
		}

		return null;
	}

}

/*
 * Exposed as "ReleaseWakeLock": it lets go of the lock stored on the VelrivioContext.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VelrivioReleaseWakeLockFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		VelrivioContext context = (VelrivioContext) freContext;
		if (context.mWakeLock != null) {
			context.mWakeLock.release();
			// Clearing the field makes a second release call a no-op.
			context.mWakeLock = null;
		}
		return null;
	}

}

package com.zalvizo.flexapp.nativeextension.velrivio;

import android.content.Context;
import android.os.PowerManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VelrivioCreateWakeLockFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		// The cast works only for contexts made by VelrivioExtension. ON_AFTER_RELEASE keeps the
		// screen lit briefly after release.
		VelrivioContext context = (VelrivioContext) freContext;
		if (context.mWakeLock != null) {
			context.mWakeLock.release();
		}
		PowerManager pm = (PowerManager) freContext.getActivity().getSystemService(Context.POWER_SERVICE);
		context.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE , "VELRIVIO");
		context.mWakeLock.acquire();
		return null;
	}

}

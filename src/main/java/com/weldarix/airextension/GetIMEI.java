/*
 * AIR function that returns the device ID from TelephonyManager as an AIR string object, using the
 * activity held by the calling extension context.
 */
package com.weldarix.airextension;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetIMEI implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			result = FREObject.newObject(getSnNumber(context.getActivity()));
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getSnNumber(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager returns null here when no device ID is available.
		return mTelephonyMgr.getDeviceId();
	}
}

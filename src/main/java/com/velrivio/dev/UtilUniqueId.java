package com.velrivio.dev;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.util.UUID;

/**
 * A pseudo-unique id of the device, made from its build and its ANDROID_ID, so that it is the same
 * from call to call.
 */
public class UtilUniqueId implements FREFunction {

	public static String getId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
		return UUID.nameUUIDFromBytes((device + androidId).getBytes()).toString();
	}

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		FREObject result = null;
		try {
			result = FREObject.newObject(getId(freContext.getActivity()));
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
}

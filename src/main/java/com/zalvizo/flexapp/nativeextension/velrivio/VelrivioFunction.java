/*
 * Exposed as "getPhoneNum": it returns a single string made of the device phone number, then the
 * first argument, then the provider name.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VelrivioFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		FREObject result = null;
		try {
			Context context = freContext.getActivity();
			VelrivioCardInfo cardInfo = new VelrivioCardInfo(context);
			String info = cardInfo.getNativePhoneNumber();
			// With number "123", argument "|" and provider "X", the result is "123|X".
			info += freObjects[0].getAsString();
			info += cardInfo.getProvidersName();

			result = FREObject.newObject(info);
			
		} catch (Exception e) {
			// On any exception, result stays null and ActionScript receives null.
			e.printStackTrace();
		}
		return result;
	}

}

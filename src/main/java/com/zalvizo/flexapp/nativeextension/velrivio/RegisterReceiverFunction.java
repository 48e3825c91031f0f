/*
 * Native-extension function callable from ActionScript that does nothing but write
 * "registerReceiver" to the log under the VELRIVIO tag and hand null back to the caller.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RegisterReceiverFunction implements FREFunction {

	/* (non-Javadoc)
	* @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
	*/
	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		Log.i("VELRIVIO", "registerReceiver");
		return null;
	}
	
}

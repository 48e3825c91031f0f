/*
 * Holds the shared TAG and the wake-lock slot, and registers every native function under the name
 * ActionScript uses to call it. VelrivioExtension makes one of these per context. The create and
 * release wake-lock functions both cast the FREContext they get to this class and share mWakeLock
 * through it.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.os.PowerManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.velrivio.dev.UtilUniqueId;

import java.util.HashMap;
import java.util.Map;

public class VelrivioContext extends FREContext {

	public static final String TAG = "VELRIVIO";
	/**
	 * Null means no lock is held. Create releases any old lock before replacing it, and Release
	 * releases the lock and sets this back to null.
	 */
	public PowerManager.WakeLock mWakeLock;

	public VelrivioContext() {
	}

	/**
	 * Nothing is released here, so a wake lock still held when the context is disposed is not let
	 * go by this method.
	 */
	@Override
	public void dispose() {
	}

	/**
	 * 注册可调函数列表
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.i(TAG, "VelrivioContext initing ....................");

		// Keys are the names the ActionScript side calls, so renaming a key breaks that call.
		// "getPhoneNum" maps to VelrivioFunction and "Quit" to ForceQuitFunction.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		// Each call to getFunctions builds a fresh map with new function instances.
		map.put("VelrivioInitFunction", new VelrivioInitFunction());
		map.put("getPhoneNum", new VelrivioFunction());
		map.put("getPseudoID", new UtilUniqueId());
		map.put("REGISTER_RECEIVER_FUNCTION", new RegisterReceiverFunction());
		map.put("log", new LogFunction());
		map.put("facebooktracking", new FacebookTrackingFunction());
		map.put("TrackingData", new TrackingDataFunction());
		map.put("HttpGet", new HttpRequestFunction());
		map.put("CallVelrivioADActivity", new CallVelrivioADActivity());
		map.put("ExitingFunction", new ExitingFunction());
		map.put("Quit", new ForceQuitFunction());
		map.put("CreateWakeLock", new VelrivioCreateWakeLockFunction());
		map.put("ReleaseWakeLock", new VelrivioReleaseWakeLockFunction());
		return map;
	}

}

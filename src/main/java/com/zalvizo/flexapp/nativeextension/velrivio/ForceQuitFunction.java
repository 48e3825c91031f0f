/*
 * Exposed as "Quit": it ends the host process by killing its own pid, finishing the activity and
 * calling System.exit.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ForceQuitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		Log.i(VelrivioContext.TAG, "force quit");
		int pid = android.os.Process.myPid(); //获得进程ID
        android.os.Process.killProcess(pid); //杀死进程
        freContext.getActivity().finishActivity(0);
        freContext.getActivity().finish();
        System.exit(0);
        return null;
	}

}

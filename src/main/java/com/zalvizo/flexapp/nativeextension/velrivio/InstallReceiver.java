/*
 * Stores the "referrer" extra of an incoming broadcast in the private "referrer" SharedPreferences
 * file as one key/value pair.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {

	public static final String ACTION = ".INSTALL_REFERRER";

	@Override
	public void onReceive(Context context, Intent intent) {

		String referrer = intent.getStringExtra("referrer");
		Log.i(VelrivioContext.TAG, String.valueOf(referrer));
		if (referrer != null) {
			// "utm_source=x" stores utm_source → x. "a=b=c" stores a → b and drops the rest. "a="
			// splits to ["a"] because trailing empty strings are removed, so nothing is stored.
			String[] refs = referrer.split("=");
			// only store referrers of the form key=value
			if (refs.length > 1) {
				SharedPreferences sp = context.getSharedPreferences("referrer",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString(refs[0], refs[1]);
				// commit writes to disk synchronously before onReceive returns.
				edit.commit();
			}
		}

	}

}

// Stand-in for the Adobe AIR runtime's Java API: the runtime itself is not rebuilt.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Called by the host (the AIR runtime, or whatever plays it) to give the context its Activity. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}

/*
 * AIR native extension entry point whose createContext ignores the requested type and returns a
 * new MyExtensionContext each call; initialize and dispose do nothing.
 */
package com.weldarix.airextension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {

	public Extension() {
	}

	@Override
	public FREContext createContext(String p_type) {
		return new MyExtensionContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}

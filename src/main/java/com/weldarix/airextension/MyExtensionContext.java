/*
 * Gives the AIR runtime one native function, getIMEI, backed by GetIMEI. dispose is empty because
 * the context keeps no state.
 */
package com.weldarix.airextension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class MyExtensionContext extends FREContext {

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put("getIMEI", new GetIMEI());
		return map;
	}
}

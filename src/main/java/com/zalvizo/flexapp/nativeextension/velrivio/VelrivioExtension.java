package com.zalvizo.flexapp.nativeextension.velrivio;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class VelrivioExtension implements FREExtension {

	/**
	 * 返回一个FREContext
	 */
	@Override
	public FREContext createContext(String contextType) {
		// contextType is ignored. Every call returns a new context with its own function map and
		// wake-lock slot.
		return new VelrivioContext();
	}

	/**
	 * 注销
	 */
	@Override
	public void dispose() {
	}

	/**
	 * 初始化
	 */
	@Override
	public void initialize() {

	}

}

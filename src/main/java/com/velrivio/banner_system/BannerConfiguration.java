package com.velrivio.banner_system;

public class BannerConfiguration {

	public static final boolean DEBUG = true;

	/** The banner image in the app's assets. */
	public static final String BANNER_IMAGE = "banner.png";
}

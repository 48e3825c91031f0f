/*
 * Holds the notification id and the intent action and extra key strings. The sender and the
 * receiver of an intent must use the exact same string, so changing a value here changes what gets
 * matched.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

public final class CommonConstants {

	/**
	 * Posting a notification again with the same id replaces the earlier one instead of adding
	 * another.
	 */
	public static final int NOTIFICATION_ID = 1;
    public static final String ACTION_DISMISS = "mobi.escapemobile.speedy.VampireVsZombie.ACTION_DISMISS";
    public static final String ACTION_BROWSER = "mobi.escapemobile.speedy.VampireVsZombie.ACTION_BROWSER";
    public static final String ACTION_NOTIFY = "mobi.escapemobile.speedy.VampireVsZombie.ACTION_NOTIFY";
    
    public static final String EXTRA_LINK = "mobi.escapemobile.speedy.VampireVsZombie.EXTRA_LINK";
    public static final String EXTRA_TEXT = "mobi.escapemobile.speedy.VampireVsZombie.EXTRA_TEXT";
    public static final String EXTRA_TITLE = "mobi.escapemobile.speedy.VampireVsZombie.EXTRA_TITLE";
    public static final String EXTRA_SUBSCRIPT = "mobi.escapemobile.speedy.VampireVsZombie.EXTRA_SUBSCRIPT";

}

/*
 * Static helpers that connect the analytics, ad and search features to fixed configuration
 * constants. Each Localytics getter returns a new session for its own key, and nothing is cached,
 * so every call makes a fresh session. The ad helpers either construct a view for the caller to
 * place, or start a BannerDownloadThread whose result arrives through the listener on that
 * background thread. loadUrl and webSearch fill format strings with a package name and a device
 * id, then load the URL into a WebView or open it through an ACTION_VIEW intent.
 */
package net.mz.callflakessdk.libcfint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.appnext.appnextsdk.Appnext;
import com.localytics.android.LocalyticsSession;
import com.massiveimpact.ads.MiAdView;

public class CFLib
{
	/**
	 * Each key is used by exactly one getLocalyticsSession method below.
	 */
	private static final String localyticsAppKey = "YOUR_LOCALYTICS_APP_KEY";
	private static final String localyticsAppKeyStartApp = "YOUR_LOCALYTICS_APP_KEY_STARTAPP";
	private static final String localyticsAppKeyMassiveImpact = "YOUR_LOCALYTICS_APP_KEY_MASSIVEIMPACT";
	private static final String localyticsAppKeySongs = "YOUR_LOCALYTICS_APP_KEY_SONGS";
	private static final String localyticsAppKeyAngryBirds = "YOUR_LOCALYTICS_APP_KEY_ANGRYBIRDS";
	private static final String localyticsAppKeyFruitNinja = "YOUR_LOCALYTICS_APP_KEY_FRUITNINJA";
	private static final String localyticsAppKeyPandora = "YOUR_LOCALYTICS_APP_KEY_PANDORA";

	private static final String startAppPublisherId = "YOUR_STARTAPP_PUBLISHER_ID";
	private static final String startAppProductId = "YOUR_STARTAPP_PRODUCT_ID";
	/**
	 * Fixed placement value that loadAdBannerStartApp puts into every URL it has built.
	 */
	private static final String startAppPlacement = "CALLFLAKES";
	private static final String appLovinSdkKey = "YOUR_APPLOVIN_SDK_KEY";
	private static final String unusedHexKey = "YOUR_HEX_KEY";
	private static final String appnextAppId = "YOUR_APPNEXT_APP_ID";
	private static final String appnextSongsAppId = "YOUR_APPNEXT_SONGS_APP_ID";

	/**
	 * Positional format: %1$s takes the package name and %2$s the device id.
	 */
	private static final String freeAppsUrlFormat = "http://www.freeappsoftheday.com/?sourceid=14&pubid=5589&prodid=%1$s&userid=%2$s";
	/**
	 * Ends with an empty q= so webSearch can append the encoded query directly.
	 */
	private static final String searchUrlFormat = "http://www.searchmobileonline.com/?p=gr&sourceid=14&pubid=5589&prodid=%1$s&userid=%2$s&q=";

	public static LocalyticsSession getLocalyticsSession(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKey);
	}	
	
	public static LocalyticsSession getLocalyticsSessionStartApp(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKeyStartApp);
	}
	
	public static LocalyticsSession getLocalyticsSessionMassiveImpact(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKeyMassiveImpact);
	}
	
	public static LocalyticsSession getLocalyticsSessionSongs(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKeySongs);
	}
	
	public static LocalyticsSession getLocalyticsSessionAngryBirds(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKeyAngryBirds);
	}
	
	public static LocalyticsSession getLocalyticsSessionFruitNinja(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKeyFruitNinja);
	}
	
	public static LocalyticsSession getLocalyticsSessionPandora(Context context)
	{
		return new LocalyticsSession(context, localyticsAppKeyPandora);
	}
	
	public static Appnext initAppNext(Context context)
	{
		// The view is sized to match its parent in both dimensions, and only the app id differs
		// from initAppNextSongs.
		Appnext appnext = new Appnext(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		appnext.setLayoutParams(lp);
		appnext.setAppID(appnextAppId);
		return appnext;
	}
	
	public static Appnext initAppNextSongs(Context context)
	{
		Appnext appnext = new Appnext(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		appnext.setLayoutParams(lp);
		appnext.setAppID(appnextSongsAppId);
		return appnext;
	}
	
	public static AppLovinAdView loadAdBanner(Activity activity)
	{
		// The SDK is obtained with the application context, while the banner view itself is bound
		// to the activity. The view is returned as built; no load call is made on it here.
		AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(appLovinSdkKey, new AppLovinSdkSettings(), activity.getApplicationContext());    
		AppLovinAdView adView = new AppLovinAdView(appLovinSdk, AppLovinAdSize.BANNER, activity);    
		return adView;
	}
	
	public static MiAdView loadAdBannerMassiveImpact(Context context, int viewId, String adKey)
	{
		MiAdView miAdView = new MiAdView(context);
		// The caller-supplied id lets the view be found again in its layout.
		miAdView.setId(viewId);
		miAdView.setKey(adKey);
		
		return miAdView;
	}
	
	public static void loadAdBannerStartApp(Context context, String subPublisherId, String subProductId, String referrerPublisherId, String referrerProductId, BannerDownloadListener listener)
	{
	    // ANDROID_ID serves as the user id; if it is null, the built URL carries an empty userId.
	    String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	    // The thread starts itself on construction
	    new BannerDownloadThread(startAppPublisherId, startAppProductId, startAppPlacement, subPublisherId, subProductId, referrerPublisherId, referrerProductId, userId, listener);
	}
	
	public static void loadAdBannerStartApp2(String fullUrl, BannerDownloadListener listener)
	{
		// The URL is requested exactly as given, with none of the fixed ids or placement added.
		new BannerDownloadThread(fullUrl, listener);
	}
	
	public static void loadUrl(WebView webView, String packageName, String deviceId)
    {
		// A null WebView is ignored silently.
		if(webView != null)
		{
			String url = String.format(freeAppsUrlFormat, packageName, deviceId);
			webView.loadUrl(url);
		}
	}
    
	public static boolean webSearch(Context context, String packageName, String deviceId, String searchQuery)
	{
		boolean result = false;
		String url = String.format(searchUrlFormat, packageName, deviceId);
		// Uri.encode percent-encodes the query, for example "cheap flights" becomes
		// "cheap%20flights", so it cannot break the URL.
		url += Uri.encode(searchQuery);
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Checking for a handling activity first avoids the exception startActivity throws when
		// none exists; in that case the method returns false.
		ResolveInfo info = context.getPackageManager().resolveActivity(i,0);
		if(info != null)
		{
			// NO_HISTORY keeps the opened activity out of the back stack once the user leaves it.
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(i); 
			result = true;
		}
		
		return result;
	}

	public static boolean webSearch2(Context context, String url)
	{
		boolean result = false;
		// Same flow as webSearch, but the URL is used whole, with no formatting or encoding.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		ResolveInfo info = context.getPackageManager().resolveActivity(i,0);
		if(info != null)
		{
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(i); 
			result = true;
		}
		
		return result;
	}
}

/*
 * Robolectric tests of CFLib's static helpers, each run against a new Activity built in setUp. The
 * ad and analytics view and session classes log their arguments, so the tests check those calls by
 * reading ShadowLog for each tag. The StartApp banner test starts LocalServers, hands the listener
 * to a CompletableFuture and waits on it, then stops the servers in finally so ports 80 and 8080
 * are free for the next start. The web-search test first checks that nothing starts without a
 * browser, then registers one with the shadow PackageManager and checks again.
 */
package net.mz.callflakessdk.libcfint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.applovin.adview.AppLovinAdView;
import com.appnext.appnextsdk.Appnext;
import com.massiveimpact.ads.MiAdView;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import localserver.LocalServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CFLibTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Returns only the messages, in the order they were logged, so a list comparison also checks
	 * call order.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void adViewsAndAnalyticsSessions() {
		CFLib.getLocalyticsSession(activity);
		CFLib.getLocalyticsSessionStartApp(activity);
		CFLib.getLocalyticsSessionMassiveImpact(activity);
		CFLib.getLocalyticsSessionSongs(activity);
		CFLib.getLocalyticsSessionAngryBirds(activity);
		CFLib.getLocalyticsSessionFruitNinja(activity);
		CFLib.getLocalyticsSessionPandora(activity);
		// Seven getters must give seven different messages, and LocalyticsSession logs "session
		// for" plus the key, so distinct() fails the test if two sessions share an app key.
		assertEquals(7, logs("LocalyticsSession").stream().distinct().count());

		Appnext appnext = CFLib.initAppNext(activity);
		Appnext songs = CFLib.initAppNextSongs(activity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, appnext.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, songs.getLayoutParams().height);
		// Both app ids must be logged, in call order: initAppNext before initAppNextSongs.
		assertEquals(List.of("app id YOUR_APPNEXT_APP_ID", "app id YOUR_APPNEXT_SONGS_APP_ID"), logs("Appnext"));

		AppLovinAdView appLovin = CFLib.loadAdBanner(activity);
		assertSame(activity, appLovin.getContext());

		MiAdView massiveImpact = CFLib.loadAdBannerMassiveImpact(activity, 42, "mi-key");
		// The second argument is expected to become the view id, and the key to reach
		// MiAdView.setKey exactly once.
		assertEquals(42, massiveImpact.getId());
		assertEquals(List.of("key mi-key"), logs("MiAdView"));
	}

	/**
	 * Makes one asynchronous download wait: the listener completes the future, and get throws
	 * TimeoutException after 20 seconds if it is never called. When fullUrlForm is false, url is
	 * ignored and loadAdBannerStartApp gets "sub-pub" and nulls.
	 */
	private static String download(boolean fullUrlForm, String url, Activity activity) throws Exception {
		CompletableFuture<String> html = new CompletableFuture<String>();
		if (fullUrlForm) {
			CFLib.loadAdBannerStartApp2(url, html::complete);
		} else {
			CFLib.loadAdBannerStartApp(activity, "sub-pub", null, null, null, html::complete);
		}
		return html.get(20, TimeUnit.SECONDS);
	}

	@Test
	public void startAppBannerIsHandedToTheListener() throws Exception {
		LocalServers servers = LocalServers.start();
		try {
			// The short form is expected to build its query from the configured publisher and
			// product and the placement CALLFLAKES, which the local ad server echoes into the
			// page.
			assertTrue(download(false, null, activity).contains(
					"publisher YOUR_STARTAPP_PUBLISHER_ID, product YOUR_STARTAPP_PRODUCT_ID, placement CALLFLAKES"));
			assertTrue(download(true, "http://www.startappexchange.com/1.2/gethtmlad?publisherId=p1&productId=p2&placement=top",
					activity).contains("publisher p1, product p2, placement top"));
			// No server context matches this path, so it gets a 404, and the listener is expected
			// to receive null rather than the error page.
			assertNull(download(true, "http://www.startappexchange.com/1.2/missing", activity));
		} finally {
			servers.stop();
		}
	}

	@Test
	public void loadUrlOpensTheFreeAppsPage() {
		WebView webView = new WebView(activity);
		CFLib.loadUrl(webView, "com.example.game", "device-9");
		// The package and device id are expected in prodid and userid of an otherwise fixed query
		// string.
		assertEquals("http://www.freeappsoftheday.com/?sourceid=14&pubid=5589&prodid=com.example.game&userid=device-9",
				shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void webSearchNeedsABrowserAndSendsPackageDeviceAndEncodedQuery() throws Exception {
		// With no activity that handles an http VIEW intent, both searches must return false and
		// start nothing.
		assertFalse(CFLib.webSearch(activity, "com.example.game", "device-9", "funny cats"));
		assertFalse(CFLib.webSearch2(activity, "http://example.com/?q=dogs"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		// The shadow resolver matches an implicit view intent only if the filter has ACTION_VIEW,
		// CATEGORY_DEFAULT and the http scheme.
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

		assertTrue(CFLib.webSearch(activity, "com.example.game", "device-9", "funny cats"));
		// The space in "funny cats" must be encoded as %20, not +.
		assertEquals("http://www.searchmobileonline.com/?p=gr&sourceid=14&pubid=5589&prodid=com.example.game&userid=device-9&q=funny%20cats",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(CFLib.webSearch2(activity, "http://example.com/?q=dogs"));
		// webSearch2 must pass its URL through unchanged.
		assertEquals("http://example.com/?q=dogs", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}

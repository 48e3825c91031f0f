/*
 * Calls each function of VelrivioExtension's context the way the AIR runtime does, by key from
 * getFunctions with FREObject arguments. Each test runs against a fresh DemoActivity and
 * LocalServers. Functions that work in AsyncTasks are checked only after awaitTasks drains the
 * serial executor. Results are read from the servers' recorded queries, the config
 * SharedPreferences, ShadowLog, and the shadows of started intents and wake locks.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velrivio.banner_system.StartBannerSystem;
import com.velrivio.dev.UtilUniqueId;
import com.velrivio.gcm.GCMIntentService;

import java.security.Permission;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class VelrivioExtensionTest {

	private LocalServers servers;
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() throws Exception {
		servers = LocalServers.start();
		activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
		// Removes whatever DemoActivity launched on setup, so getNextStartedActivity sees only
		// what the called function starts.
		shadowOf(activity).clearNextStartedActivities();
		context = new VelrivioExtension().createContext("");
		context.setActivity(activity);
	}

	@After
	public void tearDown() {
		servers.stop();
	}

	/** Calls the function by its key, as the AIR runtime does; whole numbers go as numbers. */
	private FREObject call(String key, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Only Integer and String arguments are handled. Any other type fails the String cast.
			objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
		}
		return context.getFunctions().get(key).call(context, objects);
	}

	/** Waits for the AsyncTasks that have been started. */
	private static void awaitTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs tasks one at a time in order, so this latch opens only after
		// every earlier task has finished. The 20-second limit keeps a hung task from stalling the
		// run.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(20, TimeUnit.SECONDS));
	}

	private String track(int levels) throws Exception {
		// TrackingData answers "waiting" at once and sends its report in the background. The six
		// arguments appear in the query as AppName, Version, DeviceId, StartPlayTime, EndPlayTime
		// and S10.
		assertEquals("waiting", call("TrackingData", "Hungry", "1.0.4", "dev1", "100", "200", levels).getAsString());
		awaitTasks();
		// The newest query the tracking server recorded is the one this call sent.
		return servers.trackingQueries.get(servers.trackingQueries.size() - 1);
	}

	private SharedPreferences config() {
		return activity.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	private static boolean logged(String tag, String message) {
		// The check matches a substring, so a log line only has to contain the text.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
	}

	@Test
	public void initStartsTheAppAndGcmRegistration() throws Exception {
		assertNotNull(call("VelrivioInitFunction", "start"));
		assertTrue(config().contains("appStart"));
		// Registration ends with an intent to the app's GCMIntentService that carries a
		// registration_id.
		Intent registration = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
		assertNotNull(registration.getStringExtra("registration_id"));
	}

	@Test
	public void phoneNumberJoinsLineArgumentAndOperator() throws Exception {
		// Both permissions are granted so that reading the line number and operator name is
		// allowed.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_PHONE_NUMBERS);
		TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setLine1Number("5550100");
		shadowOf(telephony).setSimOperatorName("Operator");
		// The one argument is the separator placed between the line number and the operator name,
		// so 5550100 and Operator join as 5550100|Operator.
		assertEquals("5550100|Operator", call("getPhoneNum", "|").getAsString());
	}

	@Test
	public void pseudoIdStaysTheSame() throws Exception {
		String id = call("getPseudoID").getAsString();
		assertFalse(id.isEmpty());
		assertEquals(id, call("getPseudoID").getAsString());
		// The function's id equals getId on the application context, so it depends on the device
		// data, not on which context asks.
		assertEquals(id, UtilUniqueId.getId(activity.getApplicationContext()));
	}

	@Test
	public void registerReceiverAndLogAndFacebookTrackingLog() throws Exception {
		assertNull(call("REGISTER_RECEIVER_FUNCTION"));
		assertTrue(logged(VelrivioContext.TAG, "registerReceiver"));
		assertNull(call("log", "level 3 done"));
		assertTrue(logged(VelrivioContext.TAG, "level 3 done"));
		assertNull(call("facebooktracking", "fb-app-1"));
		// Facebook tracking is checked through the AppEventsLogger log tag, where the app id
		// passed in must appear.
		assertTrue(logged("AppEventsLogger", "fb-app-1"));
	}

	@Test
	public void trackingDataReachesTheReceiver() throws Exception {
		String query = track(3);
		// S01 stays empty when no install referrer has arrived, and the fixed fields lead the
		// query in this order.
		assertTrue(query, query.startsWith("AppName=Hungry&Platform=Android&Version=1.0.4&DeviceId=dev1&S01=&"));
		// On the default screen with 3 levels, S02 and S15 are 0, and S10 carries the level count.
		assertTrue(query, query.contains("&StartPlayTime=100&EndPlayTime=200&S02=0&S10=3&S15=0&"));
	}

	@Test
	public void installReferrerCampaignShowsUpAsS01() throws Exception {
		// setPackage aims the broadcast at the app's own receiver. Idling the main looper delivers
		// it before tracking runs, and the CampaignId value then appears as S01.
		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(activity.getPackageName()).putExtra("referrer", "CampaignId=spring24"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(track(1).contains("&S01=spring24&"));
	}

	@Test
	@Config(qualifiers = "large")
	public void firstRunS02AndS15() throws Exception {
		// The first report has FirstRun=1 and the second has FirstRun=0, so the first-run mark
		// persists between calls. S15 goes from 0 at 14 levels to 1 at 15.
		String first = track(14);
		assertTrue(first, first.contains("&S02=1&S10=14&S15=0&FirstRun=1&"));
		String later = track(15);
		assertTrue(later, later.contains("&S15=1&FirstRun=0&"));
	}

	@Test
	public void httpGetFetchesTheUrl() throws Exception {
		// HttpGet returns null at once and fetches in a task. The server records only the query
		// part of the URL.
		assertNull(call("HttpGet", "http://t.tracking.example:8080/TrackData/Receiver?ping=1"));
		awaitTasks();
		assertEquals("ping=1", servers.trackingQueries.get(0));
	}

	@Test
	public void httpGetsInQuickSuccessionEachFetchTheirOwnUrl() throws Exception {
		// A first task that blocks on the gate holds the serial executor, so both HttpGet calls
		// are queued before either runs. Each must still fetch its own URL, in call order.
		CountDownLatch gate = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				gate.await();
			} catch (InterruptedException e) {
			}
		});
		FREFunction httpGet = context.getFunctions().get("HttpGet");
		httpGet.call(context, new FREObject[] {FREObject.newObject("http://t.tracking.example:8080/TrackData/Receiver?ping=1")});
		httpGet.call(context, new FREObject[] {FREObject.newObject("http://t.tracking.example:8080/TrackData/Receiver?ping=2")});
		gate.countDown();
		awaitTasks();
		assertEquals(List.of("ping=1", "ping=2"), servers.trackingQueries);
	}

	@Test
	public void callAdActivityOpensTheBanner() throws Exception {
		// The "menu" argument is required. Without it the call starts nothing, as the
		// missing-arguments test shows.
		assertNull(call("CallVelrivioADActivity", "menu"));
		assertTrue(config().contains("appStart"));
		assertEquals(StartBannerSystem.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitingRecordsTheEnd() throws Exception {
		// Called first so that an AppInfo instance exists before ExitingFunction records appEnd.
		call("CallVelrivioADActivity", "menu");
		assertNull(call("ExitingFunction"));
		assertTrue(config().contains("appEnd"));
	}

	@Test
	public void missingArgumentsReturnNullAndDoNothing() throws Exception {
		// Each call lacks a needed argument: init and the ad activity get none, getPhoneNum gets
		// no separator, and TrackingData gets one of its six. All return null and start nothing.
		assertNull(call("VelrivioInitFunction"));
		assertNull(call("getPhoneNum"));
		assertNull(call("TrackingData", "Hungry"));
		assertNull(call("CallVelrivioADActivity"));
		assertNull(shadowOf(activity.getApplication()).getNextStartedService());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(config().contains("appStart"));
	}

	@Test
	public void wakeLockIsHeldUntilReleased() throws Exception {
		call("CreateWakeLock");
		// CreateWakeLock leaves an acquired lock as the latest one, and ReleaseWakeLock releases
		// that same lock.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		call("ReleaseWakeLock");
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void releaseWithoutCreateDoesNothing() throws Exception {
		// With no lock created, release returns null and creates no wake lock.
		assertNull(call("ReleaseWakeLock"));
		assertNull(ShadowPowerManager.getLatestWakeLock());
	}

	@Test
	public void quitFinishesTheActivityAndExits() throws Exception {
		int[] status = {-1};
		// The security manager lets every permission through but turns System.exit into a
		// SecurityException that records the code, so Quit can't end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			call("Quit");
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so that later tests run without it.
			System.setSecurityManager(null);
		}
		// Quit asked to exit with status 0 and also finished the activity.
		assertEquals(0, status[0]);
		assertTrue(activity.isFinishing());
	}
}

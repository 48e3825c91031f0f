/*
 * Runs the GCM flow end to end against LocalServers. setUp starts the app and calls
 * VelrivioInitFunction with "start", which leaves the GCM registration intent as the next started
 * service. register hands that intent to GCMIntentService. message builds RECEIVE intents whose
 * Subscript and Message extras decide whether an alert is raised and what it links to. postAlert
 * carries one message through to ServicePushAlert and reads back the posted notification.
 */
package com.velrivio.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;
import com.velrivio.dev.UtilUniqueId;
import com.zalvizo.flexapp.nativeextension.velrivio.CommonConstants;
import com.zalvizo.flexapp.nativeextension.velrivio.DemoActivity;
import com.zalvizo.flexapp.nativeextension.velrivio.VelrivioExtension;

import localserver.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GcmPushTest {

	private LocalServers servers;
	private Application application;
	private NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		servers = LocalServers.start();
		Activity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
		application = activity.getApplication();
		// Clears what DemoActivity launched, so the activity checks later see only the browser
		// intent.
		shadowOf(application).clearNextStartedActivities();
		notifications = application.getSystemService(NotificationManager.class);
		FREContext context = new VelrivioExtension().createContext("");
		context.setActivity(activity);
		context.getFunctions().get("VelrivioInitFunction").call(context, new FREObject[] {FREObject.newObject("start")});
	}

	@After
	public void tearDown() {
		servers.stop();
	}

	/** Hands the intent to the app's GCM service, as GCM does. */
	private void handToGcmService(Intent intent) {
		// onHandleIntent is called directly, so the service's work runs synchronously on the test
		// thread.
		Robolectric.buildService(GCMIntentService.class, intent).create().get().onHandleIntent(intent);
	}

	private void register() {
		handToGcmService(shadowOf(application).getNextStartedService());
	}

	private Intent message(String subscript, String link) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("Subscript", subscript)
				.putExtra("Message", link).putExtra("Title", "New level").putExtra("Text", "Play it now");
	}

	/** Hands the intent that the app started to ServicePushAlert, as Android does. */
	private void startAlertService(Intent intent) {
		// Flags 0 and start id 1 reach ServicePushAlert.onStartCommand, which then stops itself.
		Robolectric.buildService(ServicePushAlert.class, intent).create().startCommand(0, 1);
	}

	private Notification postAlert(String link) {
		// Cleared first so that the next started service is this message's alert intent, not the
		// registration intent left by setUp.
		shadowOf(application).clearStartedServices();
		handToGcmService(message("1", link));
		// The intent GCMIntentService started is the one carrying the title, text and link that
		// the alert shows.
		startAlertService(shadowOf(application).getNextStartedService());
		return shadowOf(notifications).getNotification(CommonConstants.NOTIFICATION_ID);
	}

	@Test
	public void registrationSubscribesTheDeviceOnThePushServer() {
		register();
		String registrationId = GCMRegistrar.getRegistrationId(application);
		// Besides the sender prefix, the push server must hold this same id under the device's
		// pseudo-unique id, and the registrar must mark the device as registered on the server.
		assertTrue(registrationId.startsWith(RegisterGCM.SENDER_ID + ":"));
		assertEquals(registrationId, servers.registrations.get(UtilUniqueId.getId(application)));
		assertTrue(GCMRegistrar.isRegisteredOnServer(application));
	}

	@Test
	public void messagePostsTheAlertOnce() {
		Notification alert = postAlert("http://example.com/level-7");
		assertEquals("New level", shadowOf(alert).getContentTitle());
		assertEquals("Play it now", shadowOf(alert).getContentText());
		// A repeat of Subscript "1" with the same link starts no second alert. A Subscript of "-1"
		// starts none even with a new link.
		handToGcmService(message("1", "http://example.com/level-7"));
		assertNull(shadowOf(application).getNextStartedService());
		handToGcmService(message("-1", "http://example.com/level-8"));
		assertNull(shadowOf(application).getNextStartedService());
	}

	@Test
	public void alertActionsOpenTheLinkOrDismiss() {
		Notification alert = postAlert("http://example.com/level-9");
		// actions[0] is Open. Its saved intent carries the link copied from the notify intent, so
		// starting it opens the browser with that link and clears the alert.
		startAlertService(shadowOf(alert.actions[0].actionIntent).getSavedIntent());
		Intent browser = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.com/level-9", browser.getDataString());
		assertNull(shadowOf(notifications).getNotification(CommonConstants.NOTIFICATION_ID));

		alert = postAlert("http://example.com/level-10");
		// actions[1] is Dismiss: the alert is cleared and no activity is started.
		startAlertService(shadowOf(alert.actions[1].actionIntent).getSavedIntent());
		assertNull(shadowOf(notifications).getNotification(CommonConstants.NOTIFICATION_ID));
		assertNull(shadowOf(application).getNextStartedActivity());
	}

	@Test
	public void unregistrationUnsubscribesOnlyWhenRegisteredOnServer() {
		Intent unregistered = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "app");
		// With the server flag off, the unregistered intent must leave the server's entry in
		// place.
		GCMRegistrar.setRegisteredOnServer(application, false);
		servers.registrations.put(UtilUniqueId.getId(application), "kept");
		handToGcmService(unregistered);
		assertFalse(servers.registrations.isEmpty());

		// A real registration sets the flag, after which the same unregistered intent removes the
		// device from the server.
		register();
		handToGcmService(unregistered);
		assertTrue(servers.registrations.isEmpty());
	}
}

/*
 * Handles one intent per start. By its action, it posts, opens from, or clears the single alert
 * kept under NOTIFICATION_ID, then stops for that start id. The posting intent's extras are copied
 * into both action intents, so the title, text and link reach the later BROWSER or DISMISS start.
 */
package com.velrivio.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.zalvizo.flexapp.nativeextension.velrivio.CommonConstants;

/**
 * Posts the push alert on ACTION_NOTIFY; its two actions come back here as ACTION_BROWSER, which opens
 * the link, and ACTION_DISMISS. Both clear the alert.
 */
public class ServicePushAlert extends Service {

	private static final String CHANNEL_ID = "push_alert";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		String action = intent.getAction();
		if (CommonConstants.ACTION_NOTIFY.equals(action)) {
			// The channel is created on every alert, and the builder below names it, so it has to
			// exist before the alert is posted.
			manager.createNotificationChannel(
					new NotificationChannel(CHANNEL_ID, "Push alerts", NotificationManager.IMPORTANCE_DEFAULT));
			Notification notification = new Notification.Builder(this, CHANNEL_ID)
					.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(intent.getStringExtra(CommonConstants.EXTRA_TITLE))
					.setContentText(intent.getStringExtra(CommonConstants.EXTRA_TEXT))
					.addAction(android.R.drawable.ic_menu_view, "Open", actionIntent(CommonConstants.ACTION_BROWSER, intent))
					.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Dismiss",
							actionIntent(CommonConstants.ACTION_DISMISS, intent))
					.build();
			// Posting under the same id replaces any alert already shown instead of adding a
			// second one.
			manager.notify(CommonConstants.NOTIFICATION_ID, notification);
		} else if (CommonConstants.ACTION_BROWSER.equals(action)) {
			Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra(CommonConstants.EXTRA_LINK)));
			// The browser is started from a service, not an activity, so it needs a new task.
			browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(browser);
			manager.cancel(CommonConstants.NOTIFICATION_ID);
		} else if (CommonConstants.ACTION_DISMISS.equals(action)) {
			manager.cancel(CommonConstants.NOTIFICATION_ID);
		}
		// stopSelf with this start id stops the service only if no later start has arrived in the
		// meantime.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	private PendingIntent actionIntent(String action, Intent notify) {
		Intent intent = new Intent(this, ServicePushAlert.class).setAction(action).putExtras(notify);
		// Both actions use request code 0, but their actions differ, so they remain two distinct
		// PendingIntents. FLAG_UPDATE_CURRENT puts the newest alert's extras into them.
		return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

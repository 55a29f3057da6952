package com.veltenex.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

/**
 * 
 * Core service, started in the foreground with a "Not Connected"
 * notification that opens the launch activity.
 */
public class BBCoreService extends BBBaseLocalService {

	@Override
	public void onCreate() {
		super.onCreate();
		AppLog.error("BBCoreService create");
		final Notification notification = new Notification(
				android.R.drawable.sym_def_app_icon, "Service Started.",
				System.currentTimeMillis());
		final Intent notificationIntent = new Intent();
		notificationIntent.setClass(this, AppInitializer.getLaunchActivity());
		final PendingIntent pend_in = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(this, "ZalsaBex", "Not Connected", pend_in);
		this.startForeground(1, notification);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLog.error("BBCoreService destroy");
		this.stopForeground(true);
	}

	@Override
	public int onStartCommand(final Intent intent, final int arg1,
			final int startId) {
		if (intent == null) {
			AppLog.error("Start from system schedule.");
		}
		return START_NOT_STICKY;
	}

}

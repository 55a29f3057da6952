/*
 * Background service, started rather than bound, that keeps the streaming side of the app wired up
 * while it runs. On creation it schedules a single monitor broadcast five seconds later and
 * registers receivers for the background and foreground streaming broadcasts; onDestroy cancels
 * that alarm and unregisters both receivers. When the user removes the app's task, it shuts down
 * the app components and stops itself.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.veltenex.logging.Logger;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;

public class MediaService extends Service
{

	private PendingIntent monitorIntent;
	
	private BroadcastReceiver backgroundReceiver;
	private BroadcastReceiver foregroundReceiver;
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Not sticky: if the system kills the service, it is not recreated until something starts
		// it again.
		return START_NOT_STICKY;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		Logger.debug("media service created");
		
		Intent monitorAction = new Intent("com.ixtefen.android.talktalk.intent.streaming.monitor");
		// onDestroy cancels the alarm through this same PendingIntent; request code 0 and the
		// action string identify it.
		monitorIntent = PendingIntent.getBroadcast(MediaService.this, 0, monitorAction, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Fires once, about 5000 ms after creation, on the wall clock; an RTC alarm does not wake
		// a sleeping device.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 5000, monitorIntent);
		
		backgroundReceiver = new BackgroundStreamReceiver(this);
		foregroundReceiver = new ForegroundStreamReceiver(this);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ixtefen.android.talktalk.intent.streaming.background");
		
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("com.ixtefen.android.talktalk.intent.streaming.foreground");
		
		// Each registration is paired with an unregisterReceiver call in onDestroy.
		registerReceiver(backgroundReceiver, filter);
		registerReceiver(foregroundReceiver, filter2);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		Logger.debug("media service dismissed");
		
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.cancel(monitorIntent);

		unregisterReceiver(backgroundReceiver);
		
		unregisterReceiver(foregroundReceiver);
	}
	
	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		super.onTaskRemoved(rootIntent);
		
		// App components are shut down before the service stops itself.
		AppComponents.getInstance().shutdown();
		
		stopSelf();
	}
	
}

package com.veltenex.loop;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;

import com.veltenex.app.AppInitializer;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.AppLog;

/**
 * Schedules timeout broadcasts with both an AlarmManager alarm and a CountDownTimer,
 * so the timeout is delivered whether the app is in the foreground or in the background.
 */
public final class NiceTimer {

	private long interval;
	long timeout;
	
	Context context;
	private boolean enabled;
	private AlarmManager alarmManager;
	
	private CountDownTimer countDownTimer;
	PendingIntent pendingIntent;
	
	public NiceTimer(){
		enabled = true;
		
		timeout = 0;
		
		// Default tick 100 ms with timeout 0 until configure is called.
		interval = 100;
		context = AppInitializer.getApplication().getApplicationContext();
		// On null context the alarm manager stays null and start does nothing.
		if(context != null){
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		}
		else{
			AppLog.error("Context is null");
			return;
		}
	}

	public final void start(){
		AppLog.debug("BBNiceTimerReceiver: start");
		if(context == null || alarmManager == null){
			AppLog.error("Nice timer error , content is null");
			return;
		}
		
		Intent intent = new Intent();
		intent.setAction("com.zalsabex.timer.action.timeout");
		// a phone delivers to the manifest's receiver only a broadcast that names the app
		intent.setPackage(context.getPackageName());
		intent.putExtra("callback", 2);
		
		// Replace any previously scheduled timeout broadcast; immutable, as a target of 31 and later requires
		pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		if(pendingIntent != null){
			GoogleServices.isApi19OrLater();
			// ELAPSED_REALTIME_WAKEUP fires during device sleep; the countdown covers the
			// foreground.
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeout, pendingIntent);
		}
		
		// Runs for timeout plus one interval so it outlasts the alarm; with configure, 120000 +
		// 20000 = 140000 ms at 20 s ticks.
		countDownTimer = new TimeoutTimer(this, timeout + interval, interval);
		countDownTimer.start();
	}

	public final void configure(long interval, long timeout){
		// Arguments are ignored; interval is always 20 s and timeout 2 min.
		this.interval = (20 * 1000);
		this.timeout = (2 * 60 *1000);
	}

	public final void enable(boolean enabled){
		// The argument is ignored; enabled is always set true.
		this.enabled = true;
	}
	
	public final void stop(){
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		// Context and alarm manager are nulled, so start after stop only logs an error.
		alarmManager.cancel(pendingIntent);
		alarmManager = null;
		context = null;
		countDownTimer = null;
	}
}

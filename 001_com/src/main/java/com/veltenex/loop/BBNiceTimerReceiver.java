/*
 * Handles the nice timer's timeout broadcasts. It rejects a null context or intent and any other
 * action, then holds a wake lock while it passes the intent's callback value to the shared timer
 * event through fire. Because the release sits in finally, an exception from fire is logged and
 * the lock is still freed.
 */
package com.veltenex.loop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltenex.core.event.GeneralEvents;
import com.veltenex.util.AppLog;

/**
 * Receives the nice timer timeout broadcasts and forwards them to the timer event.
 */
public class BBNiceTimerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AppLog.debug("Enter the NiceTimer Callback");
		if(intent == null || context == null){
			AppLog.error("Not from My App.");
			return;
		}
		String action = intent.getAction();
		if(action == null || !action.equals("com.zalsabex.timer.action.timeout")){
			AppLog.error("Action error.");
			return;
		}

		WakeLockHolder wakeLock = new WakeLockHolder(context, "BBNiceTimerReceiver");
		wakeLock.acquire();

		try {
			AppLog.debug("BBNiceTimerReceiver is calling...:%s %d", intent.getAction(), intent.getIntExtra("callback", -2));
			// A missing extra counts as 1, the same value that TimeoutTimer broadcasts.
			int type = intent.getIntExtra("callback", 1);
			GeneralEvents.getInstance().getNiceTimer().fire(type);
		}catch(Exception e){
			AppLog.logException(e);
		}finally{
			wakeLock.release();
		}
	}
}

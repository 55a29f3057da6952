/*
 * A countdown that broadcasts the timeout action with callback 1 on each tick and again on finish,
 * taking the context from its NiceTimer. After configure the countdown lasts 140000 ms, with a
 * tick every 20000 ms. setPackage sends the broadcast only to the app's own receiver.
 */
package com.veltenex.loop;

import android.content.Intent;
import android.os.CountDownTimer;

import com.veltenex.util.AppLog;

final class TimeoutTimer extends CountDownTimer {
	final NiceTimer owner;
	
	TimeoutTimer(final NiceTimer niceTimer, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		owner = niceTimer;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Logs the millis remaining and the owner's timeout.
		AppLog.info("Countdown timer tick %d %d", millisUntilFinished, owner.timeout);
		Intent intent = new Intent();
		intent.setAction("com.zalsabex.timer.action.timeout");
		intent.setPackage(owner.context.getPackageName());
		intent.putExtra("callback", 1);
		owner.context.sendBroadcast(intent);
	}

	@Override
	public final void onFinish() {
		AppLog.info("Countdown timer finish");
		Intent intent = new Intent();
		intent.setAction("com.zalsabex.timer.action.timeout");
		intent.setPackage(owner.context.getPackageName());
		intent.putExtra("callback", 1);
		owner.context.sendBroadcast(intent);
		AppLog.info("Countdown timer tick %d %d", 0, owner.timeout);
	}
}

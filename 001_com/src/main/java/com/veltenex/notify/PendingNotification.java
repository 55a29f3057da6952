package com.veltenex.notify;

import android.app.Notification;

import com.veltenex.loop.MainThread;

/**
 * Holds at most one notification and posts it after a one-second quiet period, so rapid updates to
 * one id post only the last.
 */
abstract class PendingNotification implements Runnable {

	protected Notification notification;
	protected int notificationId;

	PendingNotification() {
		notificationId = 0;
	}

	/**
	 * Calls with the same id replace the held notification and restart the one-second delay.
	 */
	public final void schedule(int notificationId, Notification notification) {
		if (notificationId != this.notificationId && this.notification != null) {
			// a different notification is waiting: post it now before replacing it
			run();
		}
		this.notificationId = notificationId;
		this.notification = notification;
		// only the latest notification is posted, one second after the last call
		MainThread.getInstance().cancel(this);
		MainThread.getInstance().postDelayed(this, 1000);
	}
}

/*
 * Posts the queued notification through the dispatcher's manager when run, then clears it so a
 * repeated run posts nothing.
 */
package com.veltenex.notify;

final class DelayedNotifier extends PendingNotification {

	final NotificationDispatcher owner;

	DelayedNotifier(NotificationDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (notification != null) {
			owner.notificationManager.notify(notificationId, notification);
			notification = null;
		}
	}
}

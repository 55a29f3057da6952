/*
 * LoadListener whose onError calls onAppTerminate on the contact sending queue, creating the queue
 * first if none exists; onComplete does nothing.
 */
package com.zalsabex.contact;

import com.veltenex.media.LoadListener;
import com.veltenex.util.AppLog;

final class ContactTerminateListener implements LoadListener {

	final ContactManager contactManager;

	ContactTerminateListener(ContactManager contactManager) {
		this.contactManager = contactManager;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onError() {
		AppLog.info("dump the contact sending queue");
		ContactSendingQueue.getInstance().onAppTerminate();
	}
}

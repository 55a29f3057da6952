/*
 * LoadListener whose onError posts a ContactBackgroundTask to WorkerTasks to import and push
 * contacts, but only while ContactManager has an import pending.
 */
package com.zalsabex.contact;

import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.LoadListener;
import com.veltenex.util.AppLog;

final class ContactBackgroundListener implements LoadListener {

	final ContactManager contactManager;

	ContactBackgroundListener(ContactManager contactManager) {
		this.contactManager = contactManager;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onError() {
		AppLog.info("BBContactManager on enter background");
		if (contactManager.importPending) {
			WorkerTasks.getInstance().post(new ContactBackgroundTask(this));
		}
	}
}

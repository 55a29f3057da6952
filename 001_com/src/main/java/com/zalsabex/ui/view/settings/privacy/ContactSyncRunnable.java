/*
 * Task posted by ContactImportCheckedListener that refreshes contacts outside the click handler,
 * passing false to refreshContacts.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.contact.ContactManager;

final class ContactSyncRunnable implements Runnable {
	final BTSettingPrivacyView view;
	
	ContactSyncRunnable(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void run() {
		ContactManager.getInstance().refreshContacts(false);
	}
}

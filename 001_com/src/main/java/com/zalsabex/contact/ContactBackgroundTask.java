package com.zalsabex.contact;

/**
 * This task is performed when the application
 * goes to background. We import the phone contacts
 * and push pending user data to server.
 */
final class ContactBackgroundTask implements Runnable {

	/**
	 * Runs through the listener's manager, so it acts on the instance that scheduled it, even
	 * after logout replaced the singleton.
	 */
	final ContactBackgroundListener listener;

	ContactBackgroundTask(ContactBackgroundListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Import must come first; it fills the lists that the push sends.
		listener.contactManager.importContacts();
		listener.contactManager.pushPendingUpdates();
	}
}

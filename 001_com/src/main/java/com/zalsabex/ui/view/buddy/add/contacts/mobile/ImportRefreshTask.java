package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import com.zalsabex.contact.ContactManager;

/**
 * Callback class for the refresh task after "Allowing" access to contact list
 */
final class ImportRefreshTask implements Runnable {
    /**
     * Held reference only; run does not use it.
     */
    final ImportButtonListener owner;


    ImportRefreshTask(ImportButtonListener listener) {
        this.owner = listener;
    }

    public final void run() {
        // Passes false to refreshContacts, as the contact import requires.
        ContactManager.getInstance()
                      .refreshContacts(false);
    }
}

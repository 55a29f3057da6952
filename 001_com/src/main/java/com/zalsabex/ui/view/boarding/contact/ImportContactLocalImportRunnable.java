/*
 * Runs on a worker thread, posted by the OK click. It sets the contact privacy flag, which
 * RegistrationCompleteListener reads to skip this screen later, then calls refreshContacts(false).
 */
package com.zalsabex.ui.view.boarding.contact;

import com.zalsabex.contact.ContactManager;
import com.veltenex.media.PrivacyPrefs;

final class ImportContactLocalImportRunnable implements Runnable {
    final ImportContactOkClickListener owner;

    ImportContactLocalImportRunnable(ImportContactOkClickListener importContactOkClickListener) {
        this.owner = importContactOkClickListener;
    }

    @Override
    public final void run() {
        PrivacyPrefs.getInstance()._setBoolean("contact", true);
        ContactManager.getInstance().refreshContacts(false);
    }
}

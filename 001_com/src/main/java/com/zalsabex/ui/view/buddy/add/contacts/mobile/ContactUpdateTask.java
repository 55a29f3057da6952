/*
 * Runs on the main thread after a contact update: it refreshes the list, adds the action-bar
 * search bound to the list controller if it is missing, and hides the progress overlay.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

/**
 * Callback class for the MainThread task after Contact List Update event
 */
final class ContactUpdateTask implements Runnable {
    final ContactUpdateListener owner;


    ContactUpdateTask(ContactUpdateListener listener) {
        this.owner = listener;
    }

    public final void run() {
        owner.contactView.refreshContactList();
        // The hasSearchView check keeps repeated updates from adding the search view again.
        if(!owner.contactView.m_actionBar.hasSearchView()) {
            owner.contactView.m_actionBar.showSearchView();
            owner.contactView.m_actionBar.setQueryChangedListener(owner.contactView.contactListController);
            owner.contactView.m_actionBar.setQueryChangedListener(owner.contactView.contactListController);
            owner.contactView.m_actionBar.requestLayout();
        }
        owner.contactView._hideOp();
    }
}

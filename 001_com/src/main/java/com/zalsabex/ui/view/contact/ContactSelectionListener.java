/*
 * Handles a list of selected buddies. Ids in the presenter's buddyIds that the new list lacks are
 * deleted from the user database, and then contacts reload.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;

final class ContactSelectionListener implements Listener {

    final ContactPresenter controller;
    ContactSelectionListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        // A null or non-List payload is ignored, with no reload.
        if (data != null && data instanceof List) {
            List selectedBuddies = (List) data;
            // removeAll runs on a copy, so buddyIds itself stays unchanged. For example, with
            // buddyIds [1, 2, 3] and a selection of [1, 3], only 2 is deleted.
            List removedBuddies = new ArrayList<>(this.controller.buddyIds);
            removedBuddies.removeAll(selectedBuddies);
            // The database call is skipped when nothing was deselected.
            if (removedBuddies.size() > 0) {
                UserDatabase.getInstance().buddyDao.deleteByUserIds(removedBuddies);
            }
            this.controller.loadContacts();
        }
    }
}

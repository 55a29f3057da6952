/*
 * Turns a pick in a buddy row's inline menu into an app event for the buddy its owning cell holds.
 */
package com.zalsabex.ui.view.contact.cell;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.util.AppLog;

final class InlineMenuCallback implements com.veltenex.ui.control.menu.MenuCallback {

    final BuddyContactCell owner;

    InlineMenuCallback(BuddyContactCell owner) {
        super();

        this.owner = owner;
    }
    
    @Override
    public final void onItemSelected(Object argument) {
        int option = (Integer) argument;

        // The user id is read at selection time from the owner's current data.
        int userID = ((BuddyItem) owner.getData()).getBuddyInfo().getUserId();
        AppLog.debug("clicked %d user id %d", option, userID);

        // The ids match those BuddyContactCell.showMenu gives its items: 1 fires the buddy chat
        // event, 2 the talk invitation and 3 the buddy info. Other ids are only logged.
        switch (option) {
            case 1:
                ContactEvents.getInstance().getBuddyChat().fire(userID);
                break;
            case 2:
                AuthEvents.getInstance().getBuddySendTalkInvitation().fire(userID);
                break;
            case 3:
                ContactEvents.getInstance().getBuddyInfo().fire(userID);
                break;
            default:
                AppLog.error("Unexpected option %d code", option);
                break;
        }
    }
}

/*
 * Dispatches a menu choice given as an Integer id payload. Ids 1, 2, 3 and 5 navigate from the
 * host view to the public account, buddy add, buddy invite and group contact activities. Id 4
 * opens clubs through ClubAPI with the host activity. Any other id does nothing.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.buddy.add.relate.recommend.BTBuddyAddActivity;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.veltenex.event.Listener;

final class ContactMenuActionListener implements Listener {
    final ContactPresenter controller;

    ContactMenuActionListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        // Unboxing throws NullPointerException for a null payload, and the cast throws
        // ClassCastException for a non-Integer one.
        int id = (Integer) data;
        switch(id) {
            // public account
            case 1: {
                this.controller._getHostView().navigateTo(BTContactPublicAccountActivity.class, null);
                break;
            }

            // add buddy
            case 2: {
                this.controller._getHostView().navigateTo(BTBuddyAddActivity.class, null);
                break;
            }

            // invite friends
            case 3: {
                this.controller._getHostView().navigateTo(BTBuddyInviteActivity.class, null);
                break;
            }

            // clubs
            case 4: {
                // Clubs are reached through a new ClubAPI object, with 0 as the second argument,
                // instead of through navigateTo.
                new ClubAPI().navigateToActivity(this.controller._getHostView().getActivity(), 0);
                break;
            }

            // group contact
            case 5: {
                this.controller._getHostView().navigateTo(BTGroupContactActivity.class, null);
                break;
            }


            default:
                break;
        }
    }
}

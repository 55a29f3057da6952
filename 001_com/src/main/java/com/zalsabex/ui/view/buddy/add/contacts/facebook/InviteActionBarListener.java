/*
 * On any non-null bus event, refreshes the invite view and sets up the action bar search once. It
 * then calls _hideOp.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.zalsabex.ui.view.buddy.add.contacts.facebook.BTBuddyFacebookContactActivity.BTFacebookInviteView;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class InviteActionBarListener extends MainThreadSubscriber{
    final BTFacebookInviteView inviteView;

    InviteActionBarListener(BTFacebookInviteView inviteView) {this.inviteView = inviteView;}

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            inviteView.refreshView();
            // This check keeps later events from adding the search view again. The adapter
            // receives both query changes and search-mode changes.
            if (!inviteView.m_actionBar.hasSearchView()) {
                inviteView.m_actionBar.showSearchView();
                inviteView.m_actionBar.setQueryChangedListener(inviteView.adapter);
                inviteView.m_actionBar.setSearchModeListener(inviteView.adapter);
                inviteView.m_actionBar.requestLayout();
            }
            inviteView._hideOp();
        }
    }
}

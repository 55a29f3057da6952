/*
 * Rebuilds the public-account list each time the recommended-list arrival event fires; the event
 * object itself is ignored.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import com.veltenex.event.Listener;

final class ListRefreshListener implements Listener {
    final BTBuddyAddPublicAccountView view;

    ListRefreshListener(BTBuddyAddPublicAccountView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object event) {
        this.view.publicAccountList.refreshList();
    }
}

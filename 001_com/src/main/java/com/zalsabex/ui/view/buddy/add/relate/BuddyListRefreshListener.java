/*
 * Reloads the list when a remote invitation or a non-buddy chat event arrives. It relies on
 * listManager already existing.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BuddyListRefreshListener extends MainThreadSubscriber {

    final BTBuddyRelateView owner;

    BuddyListRefreshListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent e) {
        owner.listManager.reload();
    }
}

/*
 * Reloads the list on the hub event it is attached to, skipping the reload until the list manager
 * exists.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.event.Listener;

final class ReloadListener implements Listener {
    final BTBuddyRelateView owner;

    ReloadListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object data) {
        if (owner.listManager != null) {
            owner.listManager.reload();
        }
    }
}

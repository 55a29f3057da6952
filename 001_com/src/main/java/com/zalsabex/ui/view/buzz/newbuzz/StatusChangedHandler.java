/*
 * Added to the navigation delete-message event; it refreshes the owner's notification header and
 * ignores the fired object.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Listener;

final class StatusChangedHandler implements Listener {

    final BuzzNewsFeedView owner;

    StatusChangedHandler(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void fire(Object object) {
        owner.updateNotification();

    }

}

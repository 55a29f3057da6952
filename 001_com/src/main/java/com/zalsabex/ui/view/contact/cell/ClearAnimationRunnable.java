/*
 * hideMenu posts this with a 400 ms delay to clear the fade-out animation left on a buddy row's
 * menu host.
 */
package com.zalsabex.ui.view.contact.cell;

import android.widget.RelativeLayout;

final class ClearAnimationRunnable implements Runnable {

    final BuddyContactCell owner;
    final RelativeLayout menuHost;

    ClearAnimationRunnable(BuddyContactCell owner, RelativeLayout menuHost) {
        super();

        this.owner = owner;
        this.menuHost = menuHost;
    }

    @Override
    public final void run() {
        menuHost.clearAnimation();
    }
}

package com.zalsabex.ui.view.contact.cell;

import android.view.View;

/**
 * Binds the given view to the cell again once requested user info arrives.
 */
final class BindViewRunnable implements Runnable {

    final BuddyContactCell owner;
    final View view;

    BindViewRunnable(BuddyContactCell owner, View view) {
        super();

        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        // A row reused for another cell since the request carries that cell in its tag and is left
        // alone.
        if (view.getTag() == owner) {
            owner.bindView(view);
        }
    }
}

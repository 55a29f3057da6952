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
        // Uses the view captured at request time, even if the row has been recycled since then.
        owner.bindView(view);
    }
}

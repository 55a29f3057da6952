package com.zalsabex.ui.view.buddy.add.lookaround;

import android.view.View;

/**
 * Callback class for the retry button in an empty state
 */
final class RetryClickListener implements android.view.View.OnClickListener {
    /**
     * The look-around view to reload.
     */
    final BTBuddyLookAroundView view;


    RetryClickListener(BTBuddyLookAroundView lookAroundView) {
        this.view = lookAroundView;
    }

    /**
     * Runs the full refresh again, rechecking location settings and permission.
     */
    public final void onClick(View view) {
        this.view.refresh();
    }
}

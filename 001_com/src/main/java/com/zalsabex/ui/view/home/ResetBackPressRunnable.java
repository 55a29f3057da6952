/*
 * Posted after the first back press; clearing the flag means the next press starts a new
 * confirmation.
 */
package com.zalsabex.ui.view.home;

final class ResetBackPressRunnable implements Runnable {
    final BTHomeMenuActivity activity;
    ResetBackPressRunnable(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.backPressedOnce = false;
    }
}

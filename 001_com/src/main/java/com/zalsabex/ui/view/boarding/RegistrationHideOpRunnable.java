/*
 * Wraps the activity's _hideOp call in a Runnable so it can be passed to code that takes
 * Runnables.
 */
package com.zalsabex.ui.view.boarding;

final class RegistrationHideOpRunnable implements Runnable {
    final BTRegistrationActivity activity;

    RegistrationHideOpRunnable(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity._hideOp();
    }
}

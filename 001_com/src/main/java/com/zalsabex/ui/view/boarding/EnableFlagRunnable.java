/*
 * Runnable that sets the facebookImported flag of the third registration step to true when it
 * runs.
 */
package com.zalsabex.ui.view.boarding;

final class EnableFlagRunnable implements Runnable {
    final BTRegistrationThirdStepView view;

    EnableFlagRunnable(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void run() {
        view.facebookImported = true;
    }
}

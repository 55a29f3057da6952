/*
 * Runnable that cancels the registration timeout of the third step and then resets the
 * registration.
 */
package com.zalsabex.ui.view.boarding;

final class RegistrationRefreshRunnable implements Runnable {
    final BTRegistrationThirdStepView view;

    RegistrationRefreshRunnable(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void run() {
        view.cancelRegistrationTimeout();
        view.resetRegistration();
    }
}

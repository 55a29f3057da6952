/*
 * Handles the confirm box shown on the third registration step: declining resets the registration,
 * while confirming asks the avatar control to retry.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmBoxListener implements ConfirmBoxCallback {

    final BTRegistrationThirdStepView view;

    ConfirmBoxListener(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean yes) {
        if(!yes)
            view.resetRegistration();
        else {
            view.avatarControl.retry();
        }
    }
}

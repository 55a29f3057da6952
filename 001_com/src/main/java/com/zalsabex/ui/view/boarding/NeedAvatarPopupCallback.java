package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * The popup that asks for an avatar: its first button goes on without one and sends the
 * registration; the other closes it, so that the user can pick an avatar.
 */
final class NeedAvatarPopupCallback implements ConfirmBoxCallback {
    final BTRegistrationThirdStepView view;

    NeedAvatarPopupCallback(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean yes) {
        if (yes) {
            view.completeRegistration();
        }
    }
}

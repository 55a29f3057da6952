package com.zalsabex.ui.view.boarding;

/**
 * Runs once the chosen avatar is uploaded: the registration is then sent with it.
 */
final class AvatarUploadSuccessCallback implements Runnable {
    final BTRegistrationThirdStepView view;

    AvatarUploadSuccessCallback(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void run() {
        view.cancelRegistrationTimeout();
        view.completeRegistration();
    }
}

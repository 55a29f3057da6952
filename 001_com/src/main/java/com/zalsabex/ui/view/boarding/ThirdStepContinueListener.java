/*
 * Click handler on the profile step that clears facebookImported and sets registrationSent. It
 * calls startFacebookLogin only when the activity reports a connection.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepContinueListener implements View.OnClickListener {

    final BTRegistrationThirdStepView profileView;

    ThirdStepContinueListener(BTRegistrationThirdStepView bTRegistrationThirdStepView) {
        this.profileView = bTRegistrationThirdStepView;
    }

    @Override
    public final void onClick(View view) {
        // Both flags are set before the connection check, so they change even when no login
        // starts.
        this.profileView.facebookImported = false;
        this.profileView.registrationSent = true;
        if (((BTRegistrationActivity) this.profileView.getActivity()).checkConnection()) {
            this.profileView.startFacebookLogin();
        }
    }
}

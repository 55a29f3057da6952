/*
 * Click handler on the profile step that submits the profile through submitProfile, ignoring the
 * clicked view.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepActionListener implements View.OnClickListener {

    final BTRegistrationThirdStepView profileView;

    ThirdStepActionListener(BTRegistrationThirdStepView bTRegistrationThirdStepView) {
        this.profileView = bTRegistrationThirdStepView;
    }

    @Override
    public final void onClick(View view) {
        this.profileView.submitProfile();
    }
}

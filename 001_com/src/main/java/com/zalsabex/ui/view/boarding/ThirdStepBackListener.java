/*
 * Back handler on the profile step that finishes the current activity and then starts
 * BTRegistrationActivity.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepBackListener implements View.OnClickListener {

    final BTRegistrationThirdStepView profileView;

    ThirdStepBackListener(BTRegistrationThirdStepView bTRegistrationThirdStepView) {
        this.profileView = bTRegistrationThirdStepView;
    }

    @Override
    public final void onClick(View view) {
        this.profileView.finishActivity();
        this.profileView.startActivity(BTRegistrationActivity.class);
    }
}

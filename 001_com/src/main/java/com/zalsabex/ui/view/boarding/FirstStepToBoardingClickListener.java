/*
 * Click handler that finishes the activity of the first registration step and then opens
 * BTBoardingActivity, taking the user back to boarding.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class FirstStepToBoardingClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView firstStepView;

    FirstStepToBoardingClickListener(BTRegistrationFirstStepView firstStepView) {
        this.firstStepView = firstStepView;
    }

    @Override
    public final void onClick(View view) {
        this.firstStepView.finishActivity();
        this.firstStepView.startActivity(BTBoardingActivity.class);
    }
}

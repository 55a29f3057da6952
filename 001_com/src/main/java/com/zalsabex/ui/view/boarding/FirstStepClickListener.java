/*
 * Click handler that opens the area code chooser of the first registration step; it ignores which
 * view was clicked.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class FirstStepClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    FirstStepClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        this.registrationView.openAreaCodeChooser();
    }
}

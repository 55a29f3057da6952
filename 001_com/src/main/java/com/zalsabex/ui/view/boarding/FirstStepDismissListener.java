/*
 * Click handler for a popup button on the first registration step. It only dismisses the popup it
 * was built with and changes nothing else.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class FirstStepDismissListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    final PopupController dialog;

    FirstStepDismissListener(BTRegistrationFirstStepView bTRegistrationFirstStepView, PopupController dialog) {
        this.registrationView = bTRegistrationFirstStepView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

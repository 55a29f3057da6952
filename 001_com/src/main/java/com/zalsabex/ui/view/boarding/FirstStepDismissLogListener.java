/*
 * Click handler for a popup button on the first registration step. It dismisses the popup and then
 * fires the auth error event with the value 10.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.core.event.AuthEvents;
import com.veltenex.ui.base.PopupController;

final class FirstStepDismissLogListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    final PopupController dialog;

    FirstStepDismissLogListener(BTRegistrationFirstStepView bTRegistrationFirstStepView, PopupController dialog) {
        this.registrationView = bTRegistrationFirstStepView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        AuthEvents.getInstance().getAuthError().fire(Integer.valueOf(10));
    }
}

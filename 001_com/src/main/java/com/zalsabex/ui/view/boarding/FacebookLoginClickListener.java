/*
 * Click handler that starts the social login from the first registration step. It hides the
 * keyboard, flags a pending login, reports the "flow_login_fb" event with the entered number and
 * stores a pending code on the activity. The login is finished right away only when the activity
 * reports a connection.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ReportScheduler;

final class FacebookLoginClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    FacebookLoginClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        if (InputMethodUtil.isInputMethodActive()) {
            InputMethodUtil.hideSoftInput(this.registrationView.phoneNumberField);
        }
        // Set before the connection check, so the flag stays true when checkConnection fails and
        // finishPendingLogin is not called here.
        this.registrationView.loginPending = true;
        ReportScheduler.sendReport(AppInitializer.getApplication(), this.registrationView.getPhoneNumber(true), "flow_login_fb");
        ((BTRegistrationActivity) this.registrationView.getActivity()).setPendingCode("FACEBOOK");
        if (((BTRegistrationActivity) this.registrationView.getActivity()).checkConnection()) {
            this.registrationView.finishPendingLogin();
        }
    }
}

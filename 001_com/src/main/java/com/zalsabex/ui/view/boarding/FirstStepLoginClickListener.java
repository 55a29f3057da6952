/*
 * Click handler for the confirm button of a login popup on the first step. It closes the popup,
 * checks the SMS limit in SecurityManager, then starts a mobile login for the phone number
 * captured at construction. A busy indicator is shown, the login is marked pending, and a
 * NetworkErrorTask is posted as a timeout.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.contact.SecurityManager;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;

final class FirstStepLoginClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    final PopupController dialog;

    final String phone;

    FirstStepLoginClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView, PopupController dialog, String phone) {
        this.registrationView = bTRegistrationFirstStepView;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        // The popup is dismissed first, so it closes even when the limit check below stops the
        // login.
        this.dialog.dismiss();
        if (!SecurityManager.getInstance().isSmsAllowed()) {
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.alert_login_limits_exeeded));
            return;
        }
        this.registrationView._displayOp(ResourceHelper.getString(R.string.label_checking), true);
        LoginManager.getInstance().markLoginPending(true);
        AccountLoginManager.getInstance();
        AccountLoginManager.loginWithMobile(this.phone);
        // A timeout is posted only if none is stored on the view, so repeated clicks do not stack
        // timeouts. It is posted on the main thread with a delay of 10000.
        if (this.registrationView.loginTimeoutTask == null) {
            this.registrationView.loginTimeoutTask = new NetworkErrorTask(this.registrationView);
            MainThread.getInstance().postDelayed(this.registrationView.loginTimeoutTask, 10000);
        }
    }
}

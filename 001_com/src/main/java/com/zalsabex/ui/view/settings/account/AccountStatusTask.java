package com.zalsabex.ui.view.settings.account;

import com.veltenex.util.CancelableRunnable;

/**
 * Shows the account screen's linked states again (the Facebook binding, the password marker and
 * the phone number) once a binding change has been reported.
 */
final class AccountStatusTask extends CancelableRunnable {

    final BTSettingAccountView view;

    AccountStatusTask(BTSettingAccountView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        view.onShowView();
    }
}

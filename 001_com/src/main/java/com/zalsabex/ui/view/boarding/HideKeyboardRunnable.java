/*
 * Runnable that, when run, shows the soft keyboard on the first registration step's phone number
 * field.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.InputMethodUtil;

final class HideKeyboardRunnable implements Runnable {

    final BTRegistrationFirstStepView registrationView;

    HideKeyboardRunnable(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void run() {
        InputMethodUtil.showSoftInput(this.registrationView.phoneNumberField);
    }
}

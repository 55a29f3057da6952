/*
 * Keeps the first step's continue button enabled only while the required fields hold text: the
 * phone number, plus the password when the password field is visible. It rechecks both fields
 * after every change, whichever field it is attached to.
 */
package com.zalsabex.ui.view.boarding;

import android.text.Editable;
import android.view.View;

import com.veltenex.ui.control.SimpleTextWatcher;

final class FirstStepTextWatcher extends SimpleTextWatcher {

    final BTRegistrationFirstStepView registrationView;

    FirstStepTextWatcher(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean enabled = true;
        // A hidden password field is not required.
        if (this.registrationView.passwordField.getVisibility() == View.VISIBLE) {
            // Example: a phone number of "5551234" with an empty visible password disables the
            // button, and typing one password character enables it.
            if (this.registrationView.phoneNumberField.getText().length() <= 0 || this.registrationView.passwordField.getText().length() <= 0) {
                enabled = false;
            }
            this.registrationView.continueButton.setEnabled(enabled);
        } else {
            if (this.registrationView.phoneNumberField.getText().length() <= 0) {
                enabled = false;
            }
            this.registrationView.continueButton.setEnabled(enabled);
        }
    }
}

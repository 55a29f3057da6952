/*
 * Keeps the continue button on the number-entry step enabled only while the number field holds at
 * least one character, checking again after every edit.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.text.Editable;

import com.veltenex.ui.control.SimpleTextWatcher;

final class PhoneInputWatcher extends SimpleTextWatcher
{
    final BTSetPhoneNumberView view;

    PhoneInputWatcher(BTSetPhoneNumberView setPhoneView)
    {
        view = setPhoneView;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        view.continueButton.setEnabled(view.phoneNumberField.getText().length() > 0);
    }
}

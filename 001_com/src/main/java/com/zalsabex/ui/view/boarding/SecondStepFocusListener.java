/*
 * Focus listener for the verification step that shows the soft keyboard for whichever view gains
 * focus.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class SecondStepFocusListener implements View.OnFocusChangeListener {

    final BTRegistrationSecondStepView verificationView;

    SecondStepFocusListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, so the keyboard is not hidden here.
        if (hasFocus) {
            InputMethodUtil.showSoftInput(view);
        }
    }
}

/*
 * Click handler on the verification step that hides the keyboard for the smsCodeInput2 field and
 * then fires the blank auth event with the value 1.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.core.event.AuthEvents;
import com.veltenex.ui.control.InputMethodUtil;

final class SecondStepClickListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    SecondStepClickListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        InputMethodUtil.hideSoftInput(this.verificationView.smsCodeInput2);
        BTRegistrationActivity.getLoginMode();
        AuthEvents.getInstance().getBlankEvent().fire(Integer.valueOf(1));
    }
}

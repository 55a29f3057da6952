/*
 * Per-second countdown on the verification step that keeps the resend and phone-call buttons
 * disabled until it reaches zero, showing the seconds left on the resend button. On every tick it
 * first tries readSmsCodeFromInbox. A non-empty code is passed to applySmsCode and stops the
 * countdown without re-enabling the buttons. setCountdown loads the count and finds both buttons,
 * and start runs each tick and reposts this runnable.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

final class ResendCountdown extends CancelableRunnable {

    private TextView resendButton;

    private TextView callButton;

    final BTRegistrationSecondStepView verificationView;

    private int remainingSeconds = 0;

    protected ResendCountdown(BTRegistrationSecondStepView bTRegistrationSecondStepView, int smsCountdown, int callCountdown) {
        this.verificationView = bTRegistrationSecondStepView;
        setCountdown(smsCountdown, R.id.resend_btn);
    }

    public final void setCountdown(int smsCountdown, int viewId) {
        this.remainingSeconds = smsCountdown;
        this.resendButton = (TextView) this.verificationView.m_contentView.findViewById(viewId);
        // The call button is always looked up by its fixed id, whatever viewId names the resend
        // button.
        this.callButton = (TextView) this.verificationView.m_contentView.findViewById(R.id.phone_call_btn);
        // Both buttons are disabled together. A count of zero or less leaves them as they are
        // until start enables them.
        if (smsCountdown > 0) {
            this.resendButton.setEnabled(false);
            this.callButton.setEnabled(false);
        }
    }

    @Override
    protected final void start() {
        if (this.resendButton != null) {
            // Reaching zero restores both buttons' plain labels and stops the reposting.
            if (this.remainingSeconds <= 0) {
                this.resendButton.setEnabled(true);
                this.callButton.setEnabled(true);
                this.resendButton.setText(ResourceHelper.getString(R.string.label_resend));
                this.callButton.setText(ResourceHelper.getString(R.string.bt_call_verification));
                return;
            }
            String readSmsCodeFromInbox = this.verificationView.readSmsCodeFromInbox();
            AppLog.debug("SMS read: %s", readSmsCodeFromInbox);
            // Example: with 2 seconds left and no code found, the label shows 2, the count drops
            // to 1, and the next tick runs a second later.
            if (TextUtils.isEmpty(readSmsCodeFromInbox)) {
                int i = this.remainingSeconds;
                this.remainingSeconds = i - 1;
                String formattedString = ResourceHelper.getFormattedString(R.string.label_login_count_down_timer, Integer.valueOf(i), ResourceHelper.getString(R.string.label_seconds));
                this.resendButton.setText(ResourceHelper.getString(R.string.label_resend) + "(" + formattedString + ")");
                this.resendButton.postDelayed(this, 1000L);
                return;
            }
            // There is no repost here, so the countdown ends once a code is applied.
            this.verificationView.applySmsCode(readSmsCodeFromInbox);
        }
    }
}

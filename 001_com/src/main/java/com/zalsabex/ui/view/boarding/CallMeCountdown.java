/*
 * Counts down once per second on the call-me button, showing the seconds left beside its label
 * while the button is disabled. When the count reaches zero it re-enables the button with its
 * plain label. setCountdown loads the count and finds the button in the verification view's
 * content; start then runs each tick and reposts this runnable until the count is used up.
 */
package com.zalsabex.ui.view.boarding;

import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

final class CallMeCountdown extends CancelableRunnable {

    private TextView button;

    final BTRegistrationSecondStepView verificationView;

    private int remainingSeconds = 0;

    protected CallMeCountdown(BTRegistrationSecondStepView bTRegistrationSecondStepView, int smsCountdown, int callCountdown) {
        this.verificationView = bTRegistrationSecondStepView;
        setCountdown(smsCountdown, R.id.callme_btn);
    }

    public final void setCountdown(int smsCountdown, int viewId) {
        this.remainingSeconds = smsCountdown;
        this.button = (TextView) this.verificationView.m_contentView.findViewById(viewId);
        // A zero or negative count leaves the button's enabled state as it is, and start then
        // enables it on its first run.
        if (smsCountdown > 0) {
            this.button.setEnabled(false);
        }
    }

    @Override
    protected final void start() {
        if (this.button != null) {
            // Example: a count of 3 shows 3, 2 and 1 on three ticks, and the fourth run, about
            // three seconds after the first, enables the button and restores its label.
            if (this.remainingSeconds <= 0) {
                this.button.setEnabled(true);
                this.button.setText(ResourceHelper.getString(R.string.bt_callme));
                return;
            }
            // The number shown is the count before it is decremented.
            int i = this.remainingSeconds;
            this.remainingSeconds = i - 1;
            String formattedString = ResourceHelper.getFormattedString(R.string.label_login_count_down_timer, Integer.valueOf(i), ResourceHelper.getString(R.string.label_seconds));
            this.button.setText(ResourceHelper.getString(R.string.bt_callme) + "(" + formattedString + ")");
            this.button.postDelayed(this, 1000L);
        }
    }
}

/*
 * Counts down on the resend label once per second and enables it again when the time runs out.
 * Each run shows the current count and then reposts itself one second later on the label. With 3
 * seconds, the label reads 3, 2 and 1 a second apart, and the fourth run enables it with the
 * resend text.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

final class ResendCountdownTask extends CancelableRunnable
{
    final BTPhoneValidateView view;

    protected ResendCountdownTask(BTPhoneValidateView validateview, int seconds, int buttonId)
    {
        view = validateview;
        remainingSeconds = seconds;
        resendButton = (TextView)validateview.m_contentView.findViewById(R.id.resend_btn);
        if(seconds > 0)
            resendButton.setEnabled(false);
    }

    @Override
    protected final void start()
    {
        if(remainingSeconds <= 0)
        {
            resendButton.setEnabled(true);
            resendButton.setText(ResourceHelper.getString(R.string.label_resend));
            return;
        } else
        {
            TextView button = resendButton;
            StringBuilder builder = new StringBuilder();
            int seconds = remainingSeconds;
            remainingSeconds = seconds - 1;
            button.setText(builder.append(seconds).append(" ").append(ResourceHelper.getString(R.string.label_seconds)).toString());
            resendButton.postDelayed(this, 1000L);
            return;
        }
    }

    /**
     * Field initializers run before the constructor body, so this 0 is replaced by the
     * constructor's count.
     */
    private int remainingSeconds = 0;
    private TextView resendButton;
}

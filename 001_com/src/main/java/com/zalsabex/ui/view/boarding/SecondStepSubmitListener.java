/*
 * Click handler for the confirm button of a verification-step popup that starts registration with
 * the stored account name. After closing the popup and checking the SMS limit, it records send
 * times in SecurityManager, including a rolling comma-separated list of at most ten call times. It
 * then shows a busy indicator, marks the login pending, calls registerWithMobile and posts a
 * LoginTimeoutTask unless one is already pending.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.contact.SecurityManager;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;

final class SecondStepSubmitListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    final PopupController dialog;

    SecondStepSubmitListener(BTRegistrationSecondStepView bTRegistrationSecondStepView, PopupController dialog) {
        this.verificationView = bTRegistrationSecondStepView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The popup is dismissed before the limit check, so it closes even when sending is
        // refused.
        this.dialog.dismiss();
        if (!SecurityManager.getInstance().isSmsAllowed()) {
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.alert_login_limits_exeeded));
            return;
        }
        this.verificationView.smsCodeInput = 1;
        SecurityManager.getInstance().recordUpdateDate();
        SecurityManager.getInstance().storeLastSmsTime();
        // Keeps the most recent ten call times as a comma separated list
        SecurityManager securityManager = SecurityManager.getInstance();
        String dateList = securityManager._getString("updateCallDateList", "");
        // An empty or missing list starts over with the current time alone.
        if (TextUtils.isEmpty(dateList)) {
            securityManager._setString("updateCallDateList", Integer.toString(TimeUtils.getCurrentTime()));
        } else {
            ArrayList<String> dates = new ArrayList<>();
            dates.addAll(Arrays.asList(dateList.split(",")));
            int size = dates.size();
            // A stored list longer than ten is treated as its first ten entries, and the rest are
            // dropped when the list is rewritten.
            if (size > 10) {
                size = 10;
            }
            // For a full list, every entry shifts one place left, dropping the oldest, and the
            // current time goes last: t1..t10 becomes t2..t10 followed by now.
            if (size == 10) {
                for (int i = 0; i < size - 1; i++) {
                    dates.set(i, dates.get(i + 1));
                }
                dates.set(size - 1, Integer.toString(TimeUtils.getCurrentTime()));
            } else {
                // A shorter list gets the current time appended, so "t1,t2,t3" becomes four
                // entries.
                dates.add(size, Integer.toString(TimeUtils.getCurrentTime()));
                size++;
            }
            // Joins the first size entries with commas, leaving no trailing comma.
            String joined = "";
            for (int i = 0; i < size; i++) {
                joined = joined + dates.get(i);
                if (i != size - 1) {
                    joined = joined + ",";
                }
            }
            securityManager._setString("updateCallDateList", joined);
        }
        SecurityManager.getInstance().storeLastCallTime();
        this.verificationView._displayOp(ResourceHelper.getString(R.string.label_checking), true);
        LoginManager.getInstance().markLoginPending(true);
        AccountLoginManager.getInstance();
        AccountLoginManager.registerWithMobile(AccountLoginManager.getAccountName());
        // Only one timeout is pending at a time, because LoginTimeoutTask clears this field when
        // it runs.
        if (this.verificationView.smsTimeoutTask == null) {
            this.verificationView.smsTimeoutTask = new LoginTimeoutTask(this.verificationView, (byte) 0);
            MainThread.getInstance().postDelayed(this.verificationView.smsTimeoutTask, 10000);
        }
    }
}

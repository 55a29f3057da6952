/*
 * Second registration step, where the user enters the SMS verification code. The code comes from
 * typing, from setBundleSMS before the view is shown, or from readSmsCodeFromInbox. submitSmsCode
 * sends it through AccountLoginManager and posts a LoginTimeoutTask that cancelSmsTimeout removes.
 * onShowView starts a resend countdown and the inbox cutoff time when no pending code is set, and
 * onHideView stops both countdowns. restartCountdown uses smsCodeInput to pick the SMS resend
 * countdown or the call-me countdown. The call buttons are wired only for the regions in a remote
 * config list, or in debug mode.
 */
package com.zalsabex.ui.view.boarding;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.contact.SecurityManager;
import com.veltenex.app.BuildSwitches;
import com.veltenex.loop.MainThread;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BTRegistrationSecondStepView extends BBRegistrationBaseView {

    EditText smsCodeInput2;
    private ConfirmBoxCallback popupControl = null;
    /**
     * Lower bound for inbox messages: readSmsCodeFromInbox ignores any SMS whose date is not after
     * it. onShowView sets it 21000 below TimeUtils.now().
     */
    private long smsCutoffTime;
    private long callCutoffTime;
    /**
     * Non-null while a login timeout is queued on MainThread; submitSmsCode only posts a new one
     * when this is null, so repeated submits do not stack timeouts.
     */
    LoginTimeoutTask smsTimeoutTask;
    private ResendCountdown resendCountdown;
    private CallMeCountdown callMeCountdown;
    /**
     * Mode flag for restartCountdown: 0 runs the SMS resend countdown, 1 the call-me countdown,
     * and any other value does nothing; resendSmsCode resets it to 0.
     */
    int smsCodeInput;
    /**
     * Code handed in through setBundleSMS; while it is non-empty, onShowView fills the field and
     * submits instead of starting the countdown.
     */
    private String pendingSmsCode = "";

    final void applySmsCode(String smsCode) {
        // Writes the code into the input first, because submitSmsCode reads the code back from
        // that field rather than from the argument.
        ViewHelper.setText2(this, R.id.sms_code, smsCode);
        submitSmsCode();
    }

    final void resendSmsCode() {
        smsCodeInput = 0;
        // The limit check comes before recordUpdateDate, so a refused request is neither counted nor
        // sent.
        if (!SecurityManager.getInstance().isSmsAllowed()) {
            ToastManager.getInstance().showToast(
                    ResourceHelper.getString(R.string.alert_login_limits_exeeded));
        } else {
            SecurityManager.getInstance().recordUpdateDate();
            SecurityManager.getInstance().storeLastSmsTime();
            AccountLoginManager.getInstance().reloginCurrent();
            // The account is stored without the leading plus, so one is added before formatting it
            // for the confirmation toast.
            String phone = PhoneNumberHelper.formatInternational("+" + AccountLoginManager.getCurrentAccount());
            ToastManager.getInstance().showToast(
                    ResourceHelper.formatString(R.string.text_new_verification_sent_with_num, phone));
        }
    }

    final void showCallMePopup() {
        // Builds a confirm popup that shows the current number with a plus sign; the confirm and
        // cancel listeners both receive popUp so they can act on it.
        ViewGroup contentView = (ViewGroup) getInflater()
                .inflate(R.layout.bt_confirm_phone_popup, null, true);
        ViewHelper.setText2(contentView, R.id.bt_popup_phone_number_display_field,
                "+" + AccountLoginManager.getCurrentAccount());
        ViewHelper.setTextRes(contentView, R.id.intro_text, R.string.label_send_call_info);
        PopupController popUp = new PopupController(contentView);
        popUp.show(m_contentView);
        ViewHelper.setOnClick(contentView, R.id.confirm_btn, new SecondStepSubmitListener(this, popUp));
        ViewHelper.setOnClick(contentView, R.id.cancel_btn, new SecondStepDismissListener(this, popUp));
    }

    public BTRegistrationSecondStepView(Context context) {
        super(context);
    }

    // Returns the 6-digit code of the newest inbox SMS received after the cutoff time, or "".
    public final String readSmsCodeFromInbox() {
        String code = "";
        try {
            Uri sms = Uri.parse("content://sms/inbox");
            ContentResolver cr = null;
            if (this.getContext() != null) {
                cr = this.getContext().getContentResolver();
            }

            if (cr == null) {
                return code;
            }

            // Projection with the sender, contact, date, body and type columns; only date and body
            // are read below.
            String[] android_4_0 = new String[] {"address", "person", "date", "body", "type"};
            Cursor cursor = null;

            try {
                cursor = this.getContext().getContentResolver()
                        .query(sms, android_4_0, null, null, "date desc");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (cursor != null) {
                boolean isSms = false;

                while (cursor.moveToNext() && !isSms) {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    long smsDate = cursor.getLong(cursor.getColumnIndex("date"));

                    // Older than the cutoff ends the scan with no code; the loop condition checks
                    // isSms after moveToNext, so it exits on the next pass.
                    if (smsDate < smsCutoffTime) {
                        code = "";
                        isSms = true;
                    }

                    if (!isSms && body.matches("^\\d{6}.*") && smsDate > smsCutoffTime) {
                        Pattern pattern = Pattern.compile("^\\d{6}");
                        Matcher matcher = pattern.matcher(body);
                        if (matcher.find()) {
                            code = matcher.group();
                            isSms = true;
                        }
                    }
                }
                cursor.close();
            }

            if (cursor == null) {
                return "";
            } else {
                return code;
            }
        } catch (SecurityException e) {
            AppLog.logException(e);
            return "";
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // The home action and both buttons get listeners that hold this view, which is how they
        // call back into it.
        m_actionBar.setHomeAction(new SecondStepClickListener(this));
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_boarding_step_2_4));

        smsCodeInput2 = (EditText) findViewById(R.id.sms_code);
        smsCodeInput2.setOnFocusChangeListener(new SecondStepFocusListener(this));

        ViewHelper.setOnClick(m_contentView, R.id.continueBtn, new SecondStepRetryListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.resend_btn, new SecondStepCallbackListener(this));
        String phone = PhoneNumberHelper
                .formatInternational("+" + AccountLoginManager.getCurrentAccount());
        ViewHelper.setText2(m_contentView, R.id.sms_code_hint,
                ResourceHelper.formatString(R.string.bt_phone_number_verification, phone));

        // Region Verification
        String verifyRegions = AppUpdateManager.getInstance()._getString("phone_verify_regions",
                "IR,ID,TH,MM");
        String region = LanguageUtils.getLocale().getCountry();

        if ((!TextUtils.isEmpty(verifyRegions) && verifyRegions.contains(region))
                || BuildSwitches.debugMode) {
            ViewHelper.setOnClick(m_contentView, R.id.phone_call_btn, new SecondStepActionListener(this));
            ViewHelper.setOnClick(m_contentView, R.id.callme_btn, new SecondStepAltActionListener(this));
        } else {

            {
                // Outside the listed regions both call buttons are hidden and get no click
                // handlers.
                ViewHelper.setVisibility(m_contentView, R.id.phone_call_btn, View.GONE);
                ViewHelper.setVisibility(m_contentView, R.id.callme_btn, View.GONE);
            }
        }
    }

    /**
     * Hides the progress overlay and drops any queued timeout, then clears the field so the next
     * submitSmsCode can post a fresh one.
     */
    public final void cancelSmsTimeout() {
        _hideOp();
        if (smsTimeoutTask != null) {
            MainThread.getInstance().removeCallbacks(smsTimeoutTask);
            smsTimeoutTask = null;
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();

        // A pending code skips the countdown and the cutoff reset, so smsCutoffTime keeps its
        // earlier value on that path.
        if (!TextUtils.isEmpty(pendingSmsCode) && smsCodeInput2 != null) {
            smsCodeInput2.setText(pendingSmsCode);
            submitSmsCode();
        } else {
            startResendCountdown();
            smsCutoffTime = TimeUtils.now() - 21000;
            callCutoffTime = TimeUtils.now() - 21000;
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();

        // Stops both countdown runnables so they stop updating the view once it is hidden; either
        // may still be null if it was never started.
        if (resendCountdown != null) {
            resendCountdown.cancelRunnable();
        }

        if (callMeCountdown != null) {
            callMeCountdown.cancelRunnable();
        }
    }

    final void submitSmsCode() {
        String smsCode = smsCodeInput2.getText().toString();

        // Rejects an empty code and any code that is exactly seven digits, since matches needs the
        // whole string to fit. "123456" and "12345678" are sent, "1234567" is refused with a
        // toast.
        if (!TextUtils.isEmpty(smsCode) && !smsCode.matches("^[0-9]{7}")) {
            AccountLoginManager.getInstance().loginWithProvider(smsCode);
            _displayOp(ResourceHelper.getString(R.string.sms_verification_in_action), false);
            if (smsTimeoutTask == null) {
                // Posted 10 * 1000 after the login request; cancelSmsTimeout is what removes it.
                smsTimeoutTask = new LoginTimeoutTask(this, (byte) 0);
                MainThread.getInstance().postDelayed(smsTimeoutTask, 10 * 1000);
            }
        } else {
            ToastManager.getInstance().showToast(
                    ResourceHelper.getString(R.string.label_invalid_verification_code_format)
            );
        }
    }

    /**
     * Hides the overlay and the keyboard before showing the error popup, so neither covers it; the
     * OK listener gets popUp so it can act on the popup.
     */
    public final void showVerificationErrorPopup() {
        _hideOp();
        KeyboardHelper.hideKeyboard(smsCodeInput2);
        ViewGroup contentView = (ViewGroup) (getInflater())
                .inflate(R.layout.bt_register_verification_error_popup, null, true);
        PopupController popUp = new PopupController(contentView);
        popUp.show(m_contentView);
        ViewHelper.setOnClick(contentView, R.id.ok_btn, new SecondStepCancelListener(this, popUp));
    }

    private void startResendCountdown() {
        int remaining = SecurityManager.getInstance().getSmsCooldown();
        // A positive cooldown from SecurityManager drives a countdown on resend_btn. The runnable
        // is created once and reused, and it is removed before it is posted, so at most one copy
        // is queued on MainThread.
        if (remaining > 0) {
            if (resendCountdown == null) {
                resendCountdown = new ResendCountdown(this, remaining, R.id.resend_btn);
            }
            resendCountdown.enableRunnable();
            resendCountdown.setCountdown(remaining, R.id.resend_btn);
            MainThread.getInstance().removeCallbacks(resendCountdown);
            MainThread.getInstance().post(resendCountdown);
        } else {
            // With no cooldown left, the resend and phone call buttons are enabled and the resend
            // label restored; enabling does not unhide a phone call button that onViewInit set to
            // GONE.
            TextView resendButton = (TextView) m_contentView.findViewById(R.id.resend_btn);
            TextView callButton = (TextView) m_contentView.findViewById(R.id.phone_call_btn);
            callButton.setEnabled(true);
            resendButton.setEnabled(true);
            resendButton.setText(ResourceHelper.getString(R.string.label_resend));
        }
    }

    public void setBundleSMS(String smsCode) {
        pendingSmsCode = smsCode;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_register_step_2;
    }

    public final void restartCountdown() {
        if (smsCodeInput == 0) {
            startResendCountdown();
        } else if (smsCodeInput == 1) {
            // Same pattern as startResendCountdown, but it uses the call cooldown and callme_btn,
            // and restores the call-me label when the cooldown is over.
            int remaining = SecurityManager.getInstance().getCallCooldown();
            if (remaining > 0) {
                if (callMeCountdown == null) {
                    callMeCountdown = new CallMeCountdown(this, remaining, R.id.callme_btn);
                }
                callMeCountdown.enableRunnable();
                callMeCountdown.setCountdown(remaining, R.id.callme_btn);
                MainThread.getInstance().removeCallbacks(callMeCountdown);
                MainThread.getInstance().post(callMeCountdown);
            } else {
                TextView callButton = (TextView) m_contentView.findViewById(R.id.callme_btn);
                callButton.setEnabled(true);
                callButton.setText(ResourceHelper.getString(R.string.bt_callme));
            }
        }
    }
}

/*
 * UI-thread continuation for the first step's number check. It hides the busy indicator, then on a
 * valid result either goes straight to password login or shows the confirm popup and moves on to
 * SMS sign-up. A faulted task or an invalid number shows a toast and reopens the keyboard on the
 * phone field. Errors from reading the JSON are rethrown unchecked.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Task;
import bolts.Continuation;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppInitializer;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceHelper;

import org.json.JSONObject;

final class FirstStepSubmitCallback implements Continuation {

    final FirstStepSubmitListener submitListener;

    FirstStepSubmitCallback(FirstStepSubmitListener firstStepSubmitListener) {
        this.submitListener = firstStepSubmitListener;
    }

    @Override
    public final Object then(Task task) {
        try {
            // Hidden before any branch, so the indicator clears on success, on failure and when a
            // JSON read throws.
            this.submitListener.registrationView._hideOp();
            // A fault, such as an IOException from the background check, falls through to the
            // invalid-number toast.
            if (!task.isFaulted()) {
                JSONObject jSONObject = (JSONObject) task.getResult();
                if (jSONObject.getBoolean("isValid")) {
                    String string = jSONObject.getString("e164");
                    // In login mode 1 with login options hidden, it logs in with the password
                    // using the "e164" string and skips both the popup and the report.
                    if (BTRegistrationActivity.getLoginMode() == 1 && !this.submitListener.registrationView.showLoginOptions) {
                        this.submitListener.registrationView.loginWithPassword(string);
                        return null;
                    }
                    // Otherwise the "itn" value and the "e164" string go to the confirm popup, the
                    // pending code is set to "SMS", and "flow_signup_cont" is reported.
                    String pendingSmsType = jSONObject.getString("itn");
                    this.submitListener.registrationView.showConfirmPhonePopup(pendingSmsType, string);
                    ((BTRegistrationActivity) this.submitListener.registrationView.getActivity()).setPendingCode("SMS");
                    ReportScheduler.sendReport(AppInitializer.getApplication(), string, "flow_signup_cont");
                    return null;
                }
            }
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_phone_number_invalid));
            InputMethodUtil.showSoftInput(this.submitListener.registrationView.phoneNumberField);
            return null;
        } catch (Throwable thrown) {
            // getBoolean and getString throw the checked JSONException when a key is missing. It
            // leaves here unchecked and faults the task that continueWith returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * UI-thread continuation for the problem path of the first step, fed by ProblemRequestTask. It
 * hides the busy indicator, then for a valid number sets the pending code to "PROBLEM", reports
 * "flow_login_problem" and shows the confirm popup. A faulted task or an invalid number shows the
 * invalid-number toast and reopens the keyboard. Unlike the submit path, there is no
 * password-login branch.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Task;
import bolts.Continuation;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppInitializer;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ReportScheduler;

import org.json.JSONObject;

final class ProblemCallback implements Continuation {

    final ProblemClickListener problemListener;

    ProblemCallback(ProblemClickListener problemClickListener) {
        this.problemListener = problemClickListener;
    }

    @Override
    public final Object then(Task task) {
        try {
            this.problemListener.registrationView._hideOp();
            if (!task.isFaulted()) {
                JSONObject jSONObject = (JSONObject) task.getResult();
                if (jSONObject.getBoolean("isValid")) {
                    String string = jSONObject.getString("e164");
                    String string2 = jSONObject.getString("itn");
                    ((BTRegistrationActivity) this.problemListener.registrationView.getActivity()).setPendingCode("PROBLEM");
                    ReportScheduler.sendReport(AppInitializer.getApplication(), string, "flow_login_problem");
                    // The popup is shown only after the pending code is set and the report is
                    // sent, the reverse of FirstStepSubmitCallback's order.
                    this.problemListener.registrationView.showConfirmPhonePopup(string2, string);
                    return null;
                }
            }
            ToastManager.getInstance().showToastRes(R.string.hud_phone_number_invalid);
            InputMethodUtil.showSoftInput(this.problemListener.registrationView.phoneNumberField);
            return null;
        } catch (Throwable thrown) {
            // A JSONException from a missing key leaves unchecked and faults the task returned by
            // continueWith.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}

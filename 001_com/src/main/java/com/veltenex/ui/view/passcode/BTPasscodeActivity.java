package com.veltenex.ui.view.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.media.PasscodeManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.ResourceHelper;

/**
 * The four-digit passcode screen. Started by launch to set a new passcode (asking for the current
 * one first when one is set) and by startForUnlock when the lock is due; the unlock mode can only be
 * left with the right passcode.
 */
public class BTPasscodeActivity extends BBBaseActivity {
    static final int STEP_CURRENT = 0;
    static final int STEP_NEW = 1;
    static final int STEP_CONFIRM = 2;
    static final int STEP_UNLOCK = 3;

    int step;
    int newPasscode;
    TextView titleView;
    TextView errorView;
    EditText input;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BTPasscodeActivity.class));
    }

    public static void startForUnlock(Activity activity) {
        Intent intent = new Intent(activity, BTPasscodeActivity.class);
        intent.putExtra("unlock", true);
        activity.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(this);
        errorView = new TextView(this);
        input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setGravity(Gravity.CENTER);
        input.addTextChangedListener(new DigitWatcher());
        root.addView(titleView);
        root.addView(input);
        root.addView(errorView);
        setContentView(root);

        if (getIntent().getBooleanExtra("unlock", false)) {
            showStep(STEP_UNLOCK, 0);
        } else if (PasscodeManager.getInstance().isPasscodeSet()) {
            showStep(STEP_CURRENT, 0);
        } else {
            showStep(STEP_NEW, 0);
        }
    }

    final void showStep(int step, int errorRes) {
        this.step = step;
        int titleRes = step == STEP_NEW ? R.string.label_passcode_enter_new
                : step == STEP_CONFIRM ? R.string.label_passcode_confirm_new : R.string.label_passcode_enter;
        titleView.setText(ResourceHelper.getString(titleRes));
        errorView.setText(errorRes == 0 ? "" : ResourceHelper.getString(errorRes));
        input.setText("");
    }

    /** Takes a whole four-digit entry for the current step. */
    final void onPasscodeEntered(int passcode) {
        PasscodeManager manager = PasscodeManager.getInstance();
        switch (step) {
            case STEP_UNLOCK:
            case STEP_CURRENT:
                if (manager.checkPasscode(passcode)) {
                    manager.resetWrongTries();
                    if (step == STEP_UNLOCK) {
                        manager.unlockApp();
                        manager.setActive(true);
                        finish();
                    } else {
                        showStep(STEP_NEW, 0);
                    }
                } else {
                    manager.incrementWrongTries();
                    showStep(step, R.string.label_passcode_error_incorrect);
                }
                break;
            case STEP_NEW:
                newPasscode = passcode;
                showStep(STEP_CONFIRM, 0);
                break;
            default:
                if (passcode == newPasscode) {
                    manager.setPasscode(passcode);
                    finish();
                } else {
                    showStep(STEP_NEW, R.string.label_passcode_error_match);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The lock is not dismissed by back: the app goes to the background instead.
        if (step == STEP_UNLOCK) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    final class DigitWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 4) {
                onPasscodeEntered(Integer.parseInt(s.toString()));
            }
        }
    }
}

/*
 * Watches only the description field, so the send action depends on it alone: blank or
 * whitespace-only text disables sending, anything else enables it.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedbackTextWatcher implements TextWatcher {
    // View reference
    final BTSettingsFeedbackView view;

    FeedbackTextWatcher(BTSettingsFeedbackView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
            int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // For example, three spaces trim to an empty string and disable sending.
        if (s.toString().trim().equals(""))
            view.setSendEnabled(false);
        else
            view.setSendEnabled(true);
    }   
};

/*
 * Handles the action-bar home button by hiding the keyboard and then running the same exit check
 * as back.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class FeedbackHomeClickListener implements View.OnClickListener {
    // View reference
    final BTSettingsFeedbackView view;

    FeedbackHomeClickListener(BTSettingsFeedbackView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Hidden before confirmExit, which may show the draft popup.
        InputMethodUtil.hideSoftInputForContext(view.getContext());
        view.confirmExit();
    }
};

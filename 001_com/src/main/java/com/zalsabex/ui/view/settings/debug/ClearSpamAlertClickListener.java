/*
 * Resets the spam reminder by removing its dismiss-forever and dismiss-time entries from
 * notification preferences, then confirms with a logged toast.
 */
package com.zalsabex.ui.view.settings.debug;

import android.view.View;

import com.veltenex.media.NotificationPrefs;
import com.veltenex.data.chat.ToastManager;

final class ClearSpamAlertClickListener implements View.OnClickListener {
    // View reference
    final BTSettingDebugView view;

    ClearSpamAlertClickListener(BTSettingDebugView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        NotificationPrefs prefs = NotificationPrefs.getInstance();
        // Both keys are removed, so neither a permanent dismissal nor a stored dismissal time is
        // left behind.
        prefs._unset("spam_reminder_dismiss_forever");
        prefs._unset("spam_reminder_dismiss_time");
        ToastManager.getInstance().showToastWithLog("Spam alert flag reset");
    }   
};

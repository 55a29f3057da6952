/*
 * A popup saying a new version is available, with Later and OK buttons whose presses go to a
 * ReminderListener; AppUpdateManager creates it and ReminderShowTask shows it.
 */
package com.zalsabex.autoupdate;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupBase;
import com.veltenex.ui.control.PopupBaseCallback;

final class NewReleaseDialog extends PopupBase {
    
    private PopupBaseCallback reminderListener;
    
    NewReleaseDialog(Context context) {
        super(context);
        reminderListener = new ReminderListener(this);
        
        hideCheckPanel(View.GONE);
        
        setTextRes(R.string.label_new_version_available_reminder);
        
        // setting buttons
        setCancelTextRes(R.string.bt_later);
        setConfirmOkText(R.string.bt_ok);
        setCallback(reminderListener);
    }

    /**
     * Does nothing; button handling goes through the callback set in the constructor.
     */
    @Override
    public final void onAction() {
    }    
}

/*
 * A Runnable, posted to the main thread, that shows the manager's reminderDialog anchored on the
 * given view.
 */
package com.zalsabex.autoupdate;

import android.view.View;

final class ReminderShowTask implements Runnable {
    
    final AppUpdateManager manager;
    
    final View view;
    
    ReminderShowTask(AppUpdateManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public final void run() {
        // The field is read when the task runs, so if the dialog was replaced before then, the
        // newer dialog is shown.
        manager.reminderDialog.show(view);
    }
}

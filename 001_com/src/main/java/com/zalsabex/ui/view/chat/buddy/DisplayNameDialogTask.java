/*
 * Runs after the chat export with the exported file and the buddy's display name. It hides the
 * config view's progress indicator, then shares the file, but only while the activity exists and
 * is not finishing.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.app.Activity;

import com.veltenex.util.ChatExporter;

final class DisplayNameDialogTask implements Runnable {

    DisplayNameDialogTask(DisplayNameTask displayNametask, String file, String buddyname) {
        task = displayNametask;
        title = file;
        displayName = buddyname;
    }

    final DisplayNameTask task;
    final String title;
    final String displayName;

    @Override
    public final void run()  {
        // Hiding happens before the activity check, so it takes place whether or not the share
        // goes ahead.
        task.owner.configView._hideOp();
        Activity activity = task.owner.configView.getActivity();

        if (activity != null && !activity.isFinishing()) {
            ChatExporter.shareExportedFile(title, activity, displayName);
        }
    }
}

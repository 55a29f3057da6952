/*
 * Main-thread half of the group info export: it hides the loading overlay, then shares the
 * exported file by key and name through the activity.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;

import com.veltenex.util.ChatExporter;

final class ShowGroupInfoTask implements Runnable {
    private final LoadGroupInfoTask fetchTask;
    final String groupKey;
    final String groupName;

    ShowGroupInfoTask(LoadGroupInfoTask param, String s, String t) {
        fetchTask = param;
        groupKey = s;
        groupName = t;
    }

    public final void run() {
        fetchTask.parent.configView._hideOp();

        Activity activity = fetchTask.parent.configView.getActivity();
        // The overlay is already hidden, so a gone or finishing activity just ends the task
        // without sharing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ChatExporter.shareExportedFile(groupKey, activity, groupName);
    }
}

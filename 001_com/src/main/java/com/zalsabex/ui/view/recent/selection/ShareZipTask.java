/*
 * Main-thread step after a successful export: it hides the loading indicator, then, if the view's
 * activity is still open, offers the zip through a share chooser and finishes the activity.
 */
package com.zalsabex.ui.view.recent.selection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class ShareZipTask implements Runnable {
    final ExportChatHistoryTask owner;
    final String path;
    final String subject;

    ShareZipTask(ExportChatHistoryTask owner, String path, String subject) {
        this.owner = owner;
        this.path = path;
        this.subject = subject;
    }

    @Override
    public final void run() {
        // Hidden before the activity check, so the indicator is cleared even when no chooser is
        // shown.
        owner.owner._hideOp();
        Activity topActivity = owner.owner.getActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            String emailTarget = path;
            String emailSubject = subject;

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("application/zip");
            // The zip goes out as a file Uri stream, with the archive name as subject.
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(emailTarget)));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

            topActivity.startActivity(Intent.createChooser(emailIntent, ""));
            owner.owner.finishActivity();
        }
    }
}

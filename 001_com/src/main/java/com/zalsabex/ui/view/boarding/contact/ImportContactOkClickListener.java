/*
 * Starts the contact import: it posts the import runnable to worker tasks, schedules the view's
 * timeoutTask on the main thread after 15000 ms (15 seconds) and shows the please-wait display.
 * Registration then finishes on the LOCAL_IMPORTED event or on the timeout, whichever comes first.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.util.ResourceHelper;

final class ImportContactOkClickListener implements View.OnClickListener {
    final BTRegistrationImportContactView view;

    ImportContactOkClickListener(BTRegistrationImportContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WorkerTasks.getInstance().post(new ImportContactLocalImportRunnable(this));
        MainThread.getInstance().postDelayed(this.view.timeoutTask, 15000);
        this.view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
    }
}

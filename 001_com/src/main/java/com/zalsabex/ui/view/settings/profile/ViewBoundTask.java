/*
 * Base threaded task that holds its profile view through a WeakReference, so a queued task does
 * not keep the view alive and skips its work once the view is collected.
 */
package com.zalsabex.ui.view.settings.profile;

import java.lang.ref.WeakReference;

import com.veltenex.task.ThreadType;
import com.veltenex.task.ThreadedTask;

public abstract class ViewBoundTask extends ThreadedTask {
    public ViewBoundTask(String queueId, ThreadType type, BTSettingProfileView view) {
        super(queueId, type);
        this.viewRef = new WeakReference<BTSettingProfileView>(view);
    }

    // Runs only while the profile view is still alive
    @Override
    public void run() {
        BTSettingProfileView view = viewRef.get();
        if (view != null) {
            super.run();
        }
    }

    private WeakReference<BTSettingProfileView> viewRef;

    /**
     * Returns null once the view is collected, so callers must check the result.
     */
    final public BTSettingProfileView getView() {
        return viewRef.get();
    }
}

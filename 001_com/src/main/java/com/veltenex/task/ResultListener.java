/*
 * Passes task results from the TaskManager event channel to queue control: each TaskResultData
 * fired is handed to a ResultRunnable on the background loop, and other payloads are ignored.
 */
package com.veltenex.task;

import com.veltenex.event.Listener;
import com.veltenex.loop.BackgroundTasks;

final class ResultListener implements Listener {
    
    private TaskManager manager;
    
    ResultListener(TaskManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void fire(Object data) {
        if (data != null && data instanceof TaskResultData) {
            BackgroundTasks.getInstance().post(new ResultRunnable(manager, (TaskResultData)data));
        }
    }
}

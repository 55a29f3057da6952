/*
 * A queued unit of work that records when it started and runs on the thread its ThreadType picks.
 * It reports completion by firing a TaskResultData on TaskManager's event channel.
 */
package com.veltenex.task;

import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.util.CancelableRunnable;

/**
 * ThreadedTask defines the task type and provide the interface communicate with task manager
 */
public abstract class ThreadedTask extends CancelableRunnable {
    private int startTime = -1;
    private String queueName = null;
    private ThreadType threadType = ThreadType.ANY;
    
    public ThreadedTask(String queueName, ThreadType type) {
        this.queueName = queueName;
        this.threadType = type;
    }
    
    public final void start2() {
        // Recorded before running, so an ANY task that posts its result inline already carries its
        // start second.
        startTime = (int)(System.currentTimeMillis() / 1000);
        switch (threadType) {
            case BG:
                BackgroundTasks.getInstance().post(this);
                break;
            case UI:
                MainThread.getInstance().post(this);
                break;
            case ANY:
                this.run();
                break;
            default:
                break;
        }
    }
    
    /**
     * The task itself must call this when done, since only a posted result moves its queue on
     * after the first task. A null result is ignored.
     */
    public final void postResult(TaskResult result) {
        if (result == null) {
            return;
        }
        TaskResultData data = new TaskResultData(queueName, result, startTime);
        TaskManager.getInstance().getEventChannel().fire(data);
    }
}

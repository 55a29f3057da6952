/*
 * A blocking queue of ThreadedTasks that tracks its own status and the second at which it was last
 * initialised. runNext starts the next task, and an empty queue terminates itself.
 */
package com.veltenex.task;

import java.util.concurrent.LinkedBlockingQueue;

public final class TaskQueue extends LinkedBlockingQueue<ThreadedTask> {
    public QueueStatus status;
    public String name = null;
    private int initTime = 0;
    
    public final void init(String name) {
        this.name = name;
        this.status = QueueStatus.INIT;
        // Whole seconds since the epoch, in the same unit as ThreadedTask's start time, so
        // ResultRunnable can compare the two.
        initTime = (int)(System.currentTimeMillis() / 1000);
        System.out.println("BBExecutable Task : init at initial time : " + initTime);
    }
    
    public final void runNext() {
        ThreadedTask task = poll();
        if (task == null) {
            terminate();
        } else {
            task.start2();
            this.status = QueueStatus.RUNNING;
        }
    }
    
    public final int getInitTime() {
        return initTime;
    }
    
    public final void terminate() {
        this.clear();
        this.status = QueueStatus.TERMINATED;
    }
}

/*
 * Applies one task result to its named queue: success starts the next task and failure terminates
 * the queue.
 */
package com.veltenex.task;

final class ResultRunnable implements Runnable {
    
    private TaskResultData result;
    private TaskManager manager;
    
    ResultRunnable(TaskManager manager, TaskResultData result) {
        this.manager = manager;
        this.result = result;
    }
    
    @Override
    public final void run() {
        if (manager.queues.containsKey(result.getQueueName())) {
            TaskQueue queue = manager.queues.get(result.getQueueName());
            // Ignores results from tasks started before the queue was last initialised, so a task
            // left over from a reset cannot advance the new run. Both times are whole seconds, so
            // a task started in the same second still counts.
            if (queue.getInitTime() <= result.getTime()) {
                switch (result.getResult()) {
                    case SUCCESS:
                        queue.runNext();
                        break;
                    case FAIL:
                        queue.terminate();
                        break;
                }
            }
        }
    }
}

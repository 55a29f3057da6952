/*
 * TaskQueue lifecycle: init sets INIT, starting a task sets RUNNING, terminate sets TERMINATED.
 */
package com.veltenex.task;

public enum QueueStatus {
    INIT,
    RUNNING,
    TERMINATED
}

/*
 * Outcome a task posts: SUCCESS runs the queue's next task, FAIL terminates the queue.
 */
package com.veltenex.task;

public enum TaskResult {
    SUCCESS, FAIL
}

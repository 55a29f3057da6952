package com.veltenex.task;

/** How a task of a queue ended, and when (epoch seconds) the task started. */
final class TaskResultData {

    private final String queueName;
    private final TaskResult result;
    private final int time;

    TaskResultData(String queueName, TaskResult result, int time) {
        this.queueName = queueName;
        this.result = result;
        this.time = time;
    }

    String getQueueName() {
        return queueName;
    }

    TaskResult getResult() {
        return result;
    }

    int getTime() {
        return time;
    }
}

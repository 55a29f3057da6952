package com.veltenex.orm.main;

import java.util.concurrent.Callable;

/**
 * Runs the given task inside a comment DAO batch.
 */
final class CommentBatchTask implements Callable<Object> {
    final DailyCommentStore store;
    final Runnable task;

    /**
     * The store reference is held but not used by call.
     */
    CommentBatchTask(DailyCommentStore store, Runnable task) {
        this.store = store;
        this.task = task;
    }

    @Override
    public final Object call() {
        this.task.run();
        return null;
    }
}

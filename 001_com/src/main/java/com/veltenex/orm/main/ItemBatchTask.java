package com.veltenex.orm.main;

import java.util.concurrent.Callable;

/**
 * Runs the given task inside an item DAO batch.
 */
final class ItemBatchTask implements Callable<Object> {
    final DailyItemStore store;
    final Runnable task;

    /**
     * The store reference is held but not used by call.
     */
    ItemBatchTask(DailyItemStore store, Runnable task) {
        this.store = store;
        this.task = task;
    }

    @Override
    public final Object call() {
        // Any runtime exception from the task passes out to callBatchTasks.
        this.task.run();
        return null;
    }
}

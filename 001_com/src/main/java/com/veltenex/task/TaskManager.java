/*
 * Keeps named TaskQueues in a shared static map and drives them. resetQueue creates or
 * reinitialises a queue, enqueue adds tasks, and execute starts the first task. Results fired on
 * the event channel then advance or stop the queue through ResultListener. Calling enqueue or
 * execute before resetQueue only logs an error. Logout terminates and forgets every queue and
 * drops the singleton, so the next getInstance registers fresh listeners.
 */
package com.veltenex.task;

import com.veltenex.event.Listener;
import com.veltenex.event.NotificationCenter;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.util.AppLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * TaskManager is a task queue manager provide the interface for task control and register all task queues
 */
public final class TaskManager implements LogoutListener {
    
    private static TaskManager instance = null;
    /**
     * Static, so the static queue methods and ResultRunnable reach it without an instance. Wrapped
     * by Collections.synchronizedMap so single get and put calls are serialized.
     */
    static Map<String, TaskQueue> queues = Collections.synchronizedMap(new HashMap<String, TaskQueue>());
    
    private NotificationCenter eventChannel = null;
    private Listener resultListener = new ResultListener(this);
    
    private TaskManager() {
        getEventChannel().addListener(resultListener);
        LogoutController.getInstance().addListener(this);
    }
    
    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }
    
    /**
     * Reuses an existing queue: it drops the queue's pending tasks and gives it a new init time,
     * so results from its earlier tasks become stale in ResultRunnable.
     */
    public static void resetQueue(String name, boolean terminate) {
        TaskQueue queue = queues.get(name);
        if (queue == null) {
            queue = new TaskQueue();
            queue.init(name);
        }
        queue.clear();
        queue.init(queue.name);
        queues.put(name, queue);
    }
    
    public static void enqueue(String name, ThreadedTask task) {
        TaskQueue queue = queues.get(name);
        if (queue == null) {
            AppLog.error("enqueue task with no queue init !");
        } else {
            queue.add(task);
        }
    }
    
    public static void execute(String name) {
        TaskQueue queue = queues.get(name);
        if (queue == null) {
            AppLog.error("execute task with no queue init !");
        } else if (queue.status == QueueStatus.INIT) {
            queue.runNext();
        } else {
            AppLog.error("execute task with wrong queue status, either terminated or already running !");
        }
    }
    
    public static void terminate(String name) {
        TaskQueue queue = queues.get(name);
        if (queue != null) {
            queue.terminate();
        }
    }
    
    @Override
    public final void logout() {
        getEventChannel().removeListener(resultListener);
        for (TaskQueue queue : queues.values()) {
            queue.terminate();
        }
        queues.clear();
        instance = null;
    }
    
    public final NotificationCenter getEventChannel() {
        if (eventChannel == null) {
            eventChannel = new NotificationCenter("onTaskExecutionResult");
        }
        return eventChannel;
    }
}

/*
 * Singleton registry that maps a route name to an activity class, with one NotificationCenter
 * queue per name. register records the class and subscribes the shared RouterEventHandler to that
 * name's queue. dispatchIntent and dispatchIntentForResult wrap the intent and a weak reference to
 * the caller in a launch event and fire it on the queue. The handler then looks up the class and
 * starts the activity, so register is what connects a name's queue to the launch code.
 */
package com.veltenex.data.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.event.ActivityLaunch;
import com.veltenex.event.ContextLaunch;
import com.veltenex.event.Listener;
import com.veltenex.event.NotificationCenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Router
{
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lock.
     */
    private static Router instance = new Router();

    Map<String, Class<?>> activityClasses;
    private Map<String, NotificationCenter> queues;
    public Listener                         bus;

    public static Router getInstance()
    {
        return instance;
    }

    private Router()
    {
        activityClasses = new HashMap<String, Class<?>>();
        queues = new HashMap<String, NotificationCenter>();
        // The handler gets this router so it can read activityClasses when an event arrives.
        bus = new RouterEventHandler(this);
    }

    public final void register(String name, Class<?> clazz)
    {
        activityClasses.put(name, clazz);
        getQueue(name).addListener(bus);
    }

    /**
     * Creates the queue on first request and caches it, so register and both dispatch methods for
     * one name act on the same NotificationCenter.
     */
    public final NotificationCenter getQueue(String name)
    {
        NotificationCenter queue = queues.get(name);
        if (queue == null)
        {
            queue = new NotificationCenter(name);
            queues.put(name, queue);
        }
        return queue;
    }

    public final Class<?> getActivityClass(String name)
    {
        return (Class) activityClasses.get(name);
    }

    public final void dispatchIntent(String name, Intent intent, Context context)
    {
        ContextLaunch cmd = new ContextLaunch();
        cmd.name = name;
        // A weak reference lets the context be collected before the event is handled; the handler
        // then skips the launch instead of keeping the context alive.
        cmd.contextRef = new WeakReference(context);
        cmd.intent = intent;
        getQueue(name).fire(cmd);
    }

    public final void dispatchIntentForResult(String name, Intent intent, int requestCode, Activity activity)
    {
        ActivityLaunch cmd = new ActivityLaunch();
        cmd.name = name;
        cmd.activityRef = new WeakReference(activity);
        cmd.intent = intent;
        cmd.requestCode = requestCode;
        getQueue(name).fire(cmd);
    }
}

/*
 * Listener subscribed to the router's queues that turns launch events into activity starts. An
 * ActivityLaunch starts from its referenced activity, and any other non-null event is treated as a
 * ContextLaunch and starts from its context. In both cases the class registered under the event's
 * name is set on the intent. If the reference was cleared or no class is registered, the event is
 * dropped without error.
 */
package com.veltenex.data.chat;

import android.app.Activity;
import android.content.Context;

import com.veltenex.event.ActivityLaunch;
import com.veltenex.event.ContextLaunch;
import com.veltenex.event.Listener;

final class RouterEventHandler implements Listener
{
    final Router router;

    RouterEventHandler(Router router)
    {
        this.router = router;
    }

    @Override
    public final void fire(Object event)
    {
        if (event != null)
        {
            Class clazz;
            if ((event instanceof ActivityLaunch))
            {
                ActivityLaunch cmd = (ActivityLaunch) event;
                Activity activity = cmd.activityRef.get();
                if (activity != null)
                {
                    clazz = (Class) router.activityClasses.get(cmd.name);
                    if (clazz != null)
                    {
                        if (cmd.intent != null) {
                        	cmd.intent.setClass(activity, clazz);
                        }
                        // Only a positive request code asks for a result: requestCode 3 calls
                        // startActivityForResult, while 0 or -1 falls through to a plain
                        // startActivity.
                        if (cmd.requestCode > 0) activity.startActivityForResult(cmd.intent, cmd.requestCode);
                        else
                        	activity.startActivity(cmd.intent);
                    }
                }
            } else {
                // Every event that is not an ActivityLaunch is cast here, so an event of any other
                // type throws ClassCastException.
                ContextLaunch cmd = (ContextLaunch) event;
                Context context = cmd.contextRef.get();
                if (context != null)
                {
                    clazz = (Class) router.activityClasses.get(cmd.name);
                    if (clazz != null)
                    {
                    	if (cmd.intent != null) {
                    		cmd.intent.setClass(context, clazz);
                    	}
                        context.startActivity(cmd.intent);
                    }
                }
            }
        }
    }
}

/*
 * Routes named notifications to whatever activity LogoutManager currently holds, provided that
 * activity implements NotificationTarget. register adds a listener for an event name, and fire
 * delivers an argument for it.
 */
package com.veltenex.protocol.notify;

import android.app.Activity;

import com.veltenex.app.BuildSwitches;
import com.veltenex.event.Listener;
import com.veltenex.media.LogoutManager;
import com.veltenex.util.AppLog;

public final class NotificationHelper {

    public static void register(String eventName, Listener listener) {
        Activity current = LogoutManager.getInstance().getActivity();
        
        // With no activity, or one that is not a NotificationTarget, the registration is dropped
        // and only a log entry records it.
        if (current == null) {
            AppLog.logException(new Exception("How is activity null at this point? Look for logic bug.."));
        }
        else if (!(current instanceof NotificationTarget)) {
            BuildSwitches.log("Notification registration is not supported for this activity class? Look for logic bug..");
        }
        else {
            NotificationTarget activity = (NotificationTarget) current;
            activity.registerNotification(eventName, listener);
        }
    }
    
    public static void fire(String eventName, Object arg) {
        Activity current = LogoutManager.getInstance().getActivity();
        
        // Unlike register, a missing activity here is only written through BuildSwitches.log, not
        // logged as an exception.
        if (current == null) {
            BuildSwitches.log("How is activity null at this point? Look for logic bug..");
        }
        else if (!(current instanceof NotificationTarget)) {
            BuildSwitches.log("Notification registration is not supported for this activity class? Look for logic bug..");
        }
        else {
            NotificationTarget activity = (NotificationTarget) current;
            activity.fireNotification(eventName, arg);
        }
    }
}

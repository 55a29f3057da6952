/*
 * Contract for activities that accept named listener registrations and fire notifications with an
 * argument.
 */
package com.veltenex.protocol.notify;

import com.veltenex.event.Listener;

public interface NotificationTarget {

    void fireNotification(final String notificationName, final Object arg);
    
    void registerNotification(String notificationName, Listener target);
}

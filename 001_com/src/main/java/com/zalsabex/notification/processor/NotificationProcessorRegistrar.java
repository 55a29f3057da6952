/*
 * Registers the general notification processor and the comment notification processor on the one
 * NotificationHub, in that order.
 */
package com.zalsabex.notification.processor;

public final class NotificationProcessorRegistrar
{
    public static void registerProcessors()
    {
        NotificationHub.getInstance().registerProcessor(new NotificationProcessor());
        NotificationHub.getInstance().registerProcessor(new CommentNotificationProcessor());
    }
}

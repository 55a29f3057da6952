package com.veltenex.notify;

import java.util.List;

import com.veltenex.notify.style.builder.BaseNotificationBuilder;
import com.veltenex.notify.style.stacked.StackedNotificationBuilder;

/**
 * Supplies the builders used by NotificationDispatcher for single and stacked notifications.
 */
public interface NotificationBuilderFactory {

	BaseNotificationBuilder buildNotification(NotificationData data);

	/**
	 * item holds the earlier entries sharing data's id followed by data itself.
	 */
	StackedNotificationBuilder buildStackedNotification(NotificationData data, List<NotificationData> item);
}

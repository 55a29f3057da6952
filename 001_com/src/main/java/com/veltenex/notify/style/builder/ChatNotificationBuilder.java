/*
 * Shows a chat notification titled with its discussion's display title instead of the app title.
 */
package com.veltenex.notify.style.builder;

import android.content.Context;
import android.support.v4.app.NotificationCompat.Builder;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.notify.NotificationData;

public final class ChatNotificationBuilder extends BaseNotificationBuilder {

	public ChatNotificationBuilder(NotificationData item) {
		super(item);
		// The metadata must hold a numeric chat id; otherwise Long.parseLong throws
		// NumberFormatException and construction fails.
		chat = DiscussionInfoManager.getInstance().getItem(Long.parseLong(item.getMetadata()));
	}

	private final DiscussionHolder chat;

	@Override
	protected final void applyContent(Builder builder, Context context) {
		super.applyContent(builder, context);
		builder.setContentTitle(chat.getDisplayTitle());
	}
}

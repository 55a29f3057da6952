package com.veltenex.notify.style.stacked;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.NotificationIntents;

import java.util.List;

/**
 * Several messages of one group chat: titled by the chat, opening it. The metadata holds the chat
 * id.
 */
public final class ChatStackedNotificationBuilder extends BaseStackedNotificationBuilder {
    private final long chatId;
    private final DiscussionHolder chat;

    public ChatStackedNotificationBuilder(NotificationData latest, List<NotificationData> summary, int count) {
        super(latest, summary, count);
        chatId = Long.parseLong(latest.getMetadata());
        chat = DiscussionInfoManager.getInstance().getItem(chatId);
    }

    @Override
    protected Intent createIntent() {
        return NotificationIntents.getChatIntent(chatId);
    }

    @Override
    protected void applyStyle(NotificationCompat.Builder builder, Context context) {
        super.applyStyle(builder, context);
        if (chat != null) {
            builder.setContentTitle(chat.getDisplayTitle());
        }
    }
}

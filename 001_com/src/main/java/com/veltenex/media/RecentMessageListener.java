/*
 * Forwards chat messages from the discussion event hub to the manager's updateFromMessage.
 * Payloads that are not ChatMessage instances are ignored.
 */
package com.veltenex.media;

import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;

final class RecentMessageListener implements Listener
{
    final RecentChatManager manager;

    RecentMessageListener(RecentChatManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void fire(Object data)
    {
        if (data instanceof ChatMessage)
        {
            manager.updateFromMessage((ChatMessage) data);
        }
    }
}

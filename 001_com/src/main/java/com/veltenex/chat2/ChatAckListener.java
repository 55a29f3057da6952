/*
 * Main-thread bus subscriber, registered on chat_server_ack by ChatMessageDispatcher. It forwards
 * the message to getChatRemoteAck when ActiveIdHolder reports the message's user as current, and
 * to getChatRemoteAckNotCurrent otherwise.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.ActiveIdHolder;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;

final class ChatAckListener extends MainThreadSubscriber
{
    final ChatMessageDispatcher dispatcher;

    ChatAckListener(ChatMessageDispatcher chatDispatcher)
    {
        this.dispatcher = chatDispatcher;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        if (busEvent == null) return;

        // The payload is cast without a check, so it must be a non-null BBChatMsgInfo; anything
        // else fails here or at getUserId.
        BBChatMsgInfo chatMsg = (BBChatMsgInfo) busEvent.data;
        boolean isCurrent = ActiveIdHolder.getInstance().isCurrent(chatMsg.getUserId());

        if (isCurrent)
        {
            AppLog.debug("Current UI is for :%d", new Object[] { Integer.valueOf(chatMsg.getUserId()) });
            ChatEvents.getInstance().getChatRemoteAck().fire(busEvent.data);
        }
        else
        {
            ChatEvents.getInstance().getChatRemoteAckNotCurrent().fire(busEvent.data);
        }
    }
}

/*
 * Main-thread subscriber, registered on remote_chat_ack by ChatMessageDispatcher. It forwards the
 * message to getChatServerAck when its user's chat is current, and to getChatServerAckNotCurrent
 * otherwise.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.ActiveIdHolder;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;

final class ChatRemoteAckListener extends MainThreadSubscriber
{
    final ChatMessageDispatcher dispatcher;

    ChatRemoteAckListener(ChatMessageDispatcher chatDispatcher)
    {
        this.dispatcher = chatDispatcher;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        if (busEvent == null) return;

        // A null event is ignored, but the payload is cast without a check and must be a non-null
        // BBChatMsgInfo.
        BBChatMsgInfo chatMsg = (BBChatMsgInfo) busEvent.data;
        boolean isCurrent = ActiveIdHolder.getInstance().isCurrent(chatMsg.getUserId());

        if (isCurrent)
        {
            AppLog.debug("Current UI is for :%d", new Object[] { Integer.valueOf(chatMsg.getUserId()) });
            ChatEvents.getInstance().getChatServerAck().fire(busEvent.data);
        }
        else
        {
            ChatEvents.getInstance().getChatServerAckNotCurrent().fire(busEvent.data);
        }
    }
}

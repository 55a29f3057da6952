/*
 * Receives incoming buddy chats for packet 130. Each message passes a receive filter, is converted
 * to a BBChatMsgInfo, stored once per id and announced. Every message, accepted or not, is then
 * acknowledged. Online the ack is sent at once; offline it is held in pendingChats and recorded as
 * a pending task that LoginHandler.onLoginSuccess later sends as a second ack.
 */
package com.zalsabex.chat;

import Auth.Buddy.S2C.ChatInfo2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.RecvMessageFilter;
import com.veltenex.media.SessionState;
import com.veltenex.media.UserInfoManager;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageHandler extends AbstractPacketHandler
{
    /**
     * Holds chats whose ack was deferred while offline; only queueMessage adds to it.
     */
    public static List<ChatInfo2> pendingChats;

    static
    {
        ChatMessageHandler.pendingChats = new ArrayList<ChatInfo2>();
    }

    public ChatMessageHandler()
    {
        super();
    }

    @Override
    public final int getId2()
    {
        return 130;
    }

    @Override
    public final int getId()
    {
        return 130;
    }

    @Override
    protected final void handlePacket(byte[] data, int length)
    {
        ChatInfo2 chatInfo = ProtoCodec.cursorCodec.parseFrom(data, 0, length, ChatInfo2.class);

        AppLog.debug("chat message:%s", chatInfo);
        // Rejected ids skip storage but still go through queueMessage, so the sender is
        // acknowledged either way.
        if (RecvMessageFilter.getInstance().acceptMessage(chatInfo.MsgId))
        {
            BBChatMsgInfo msgInfo = MessageCodec.fromChatInfo(chatInfo);
            msgInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(chatInfo.FromId.intValue()));

            // Flags equal to 1 mark the message as the user's own: the sender id becomes 0 and the
            // user's own profile replaces the sender's.
            if ((chatInfo.flags != null) && (chatInfo.flags.equals(Integer.valueOf(1))))
            {
                msgInfo.setFromId(0);
                msgInfo.setUserInfo(MyUserInfoManager.getInstance().getUserInfo());
                msgInfo.setMetatag(chatInfo.MetaTag);
            }

            ChatMessageManager messageManager = ChatMessageManager.getInstance();
            chatInfo.FromId.intValue();

            // A message id the manager already holds is not saved or announced again, so a
            // repeated delivery of the same id is stored once.
            boolean isNew = messageManager.getMessageById(chatInfo.MsgId.longValue()) == null;

            if (isNew)
            {
                ChatMessageManager.getInstance().saveMessage(chatInfo.FromId.intValue(), msgInfo);
                // Offline, only the unread count is updated; online, listeners get "chat_arrived"
                // with the message.
                if (SessionState.getInstance().isOffline())
                {
                    ChatMessageDispatcher.getInstance().updateUnread(msgInfo);
                }
                else
                {
                    BusEvent event = new BusEvent(msgInfo);
                    EventBus2.getInstance().post("chat_arrived", event);
                }
            }

            ChatMessageHandler.queueMessage(chatInfo);
        }
        else
        {
            AppLog.error("this message is not valid:%s", chatInfo.MsgId.toString());
            ChatMessageHandler.queueMessage(chatInfo);
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("chat info process failed request_id = %s", new Object[] { requestId });
    }

    private static void queueMessage(ChatInfo2 chatInfo)
    {
        if (SessionState.getInstance().isOffline())
        {
            ChatMessageHandler.pendingChats.add(chatInfo);
            // The stored string is "fromId,msgId". For example, FromId 42 and MsgId 9001 give
            // "42,9001", which onLoginSuccess splits on the comma; type 1 is the type it queries.
            UserDatabase.getInstance().pendingTaskDao.insert(1, String.valueOf(chatInfo.FromId)
                    + "," + chatInfo.MsgId);
        }
        else
        {
            RequestSender.sendChatAck(chatInfo.FromId.intValue(), chatInfo.MsgId.longValue());
        }
    }
}

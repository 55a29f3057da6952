/*
 * Handles packet 48, a chat from someone outside the buddy list. The ack is sent before anything
 * else, and the message is kept only when BuddyManager already has extra info for the sender. A
 * kept message updates the sender's alias from its text, is saved through NonBuddyChatManager, and
 * "nonbody_chat_arrived" is posted with the sender id as event data.
 */
package com.zalsabex.chat;

import Auth.Buddy.S2C.ChatInfo2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.NonBuddyChatManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class NonBuddyChatHandler extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 48;
    }

    @Override
    public final int getId()
    {
        return 48;
    }

    @Override
    protected final void handlePacket(byte[] data, int length)
    {
        ChatInfo2 chatInfo = ProtoCodec.cursorCodec.parseFrom(data, 0, length, ChatInfo2.class);

        AppLog.debug("chat message:%s", chatInfo);
        // Acking first means the server gets its ack even when the check below drops the message.
        RequestSender.sendChatAck(chatInfo.FromId.intValue(), chatInfo.MsgId.longValue());
        BuddyManager.getInstance();

        if (BuddyManager.getExtraBuddyInfo(chatInfo.FromId.intValue()) != null)
        {
            BBChatMsgInfo msgInfo = MessageCodec.fromChatInfo(chatInfo);

            // Only a metatag starting with "text" yields an alias from the extracted text; any
            // other kind of message sets the alias to the empty string.
            if (msgInfo.getMetatag().startsWith("text"))
            {
                String text = MessageCodec.extractChatText(msgInfo.getContent());

                BuddyManager.getInstance();
                BuddyManager.updateBuddyAlias(chatInfo.FromId.intValue(), text);
            }
            else
            {
                BuddyManager.getInstance();
                BuddyManager.updateBuddyAlias(chatInfo.FromId.intValue(), "");
            }

            msgInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(chatInfo.FromId.intValue()));
            NonBuddyChatManager.getInstance().saveNonBuddyMessage(msgInfo);

            BusEvent event = new BusEvent();
            event.data = chatInfo.FromId;
            EventBus2.getInstance().post("nonbody_chat_arrived", event);
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("non buddy msg process failed request_id = %s", new Object[] { requestId });
    }
}

/*
 * Records text messages exchanged with users who are not buddies. Both send methods build a text
 * message with a fresh id from MessageIdGenerator, attach the other user's info and store a copy
 * through saveNonBuddyMessage. Only sendMessage also sends it through RequestSender, while
 * sendMessageFromUser marks the message as coming from that user. getNonBuddyMessages reads stored
 * messages back from nonBuddyDao.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NonBuddyChatManager {
    private static NonBuddyChatManager instance;
    private static Map<Long, BBNonBuddyChatMsgInfo> nonBuddyMessages;

    private NonBuddyChatManager() {
        nonBuddyMessages = new HashMap();
    }

    public static NonBuddyChatManager getInstance() {
        if (null == instance) {
            instance = new NonBuddyChatManager();
        }
        return instance;
    }

    public void sendMessage(int userId, String message) {
        Long msgId = MessageIdGenerator.getInstance().nextMessageId();
        AppLog.debug("send message:%s", msgId.toString());
        BBChatMsgInfo msg = MessageCodec.createTextMsg(msgId, message);
        msg.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        // Stored before sending, so a send that throws still leaves the stored copy.
        saveNonBuddyMessage(msg);
        RequestSender.getInstance().sendChatMessage(msg);
    }

    public void sendMessageFromUser(int userId, String message) {
        Long msgId = MessageIdGenerator.getInstance().nextMessageId();
        AppLog.debug("send message:%s", msgId.toString());
        BBChatMsgInfo msg = MessageCodec.createTextMsg(msgId, message);
        // Sets the sender to the other user, so the stored message reads as received from them;
        // this message is never sent.
        msg.setFromId(userId);
        msg.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        saveNonBuddyMessage(msg);
    }

    /**
     * Copies each listed message field into a new BBNonBuddyChatMsgInfo, tags it with
     * USAGE_NON_BUDDY_MESSAGES and saves it, creating a new record on every call.
     */
    public void saveNonBuddyMessage(BBChatMsgInfo message) {
        BBNonBuddyChatMsgInfo info = new BBNonBuddyChatMsgInfo();
        info.setContent(message.getContent());
        info.setFromId(message.getFromId());
        info.setMetatag(message.getMetatag());
        info.setMsgid(message.getMsgid());
        info.setTag(message.getTag());
        info.setTimestamp(message.getTimestamp());
        info.setSubMetaTag(message.getSubMetaTag());
        info.setUserInfo(message.getUserInfo());
        info.setSendContent(message.getSendContent());
        info.setUsage(BBNonBuddyChatMsgInfo.USAGE_NON_BUDDY_MESSAGES);
        UserDatabase.getInstance().nonBuddyDao.save(info);
    }

    public static List<BBNonBuddyChatMsgInfo> getNonBuddyMessages(int userId) {
        return UserDatabase.getInstance().nonBuddyDao.load(userId, Long.valueOf(3L));
    }
}

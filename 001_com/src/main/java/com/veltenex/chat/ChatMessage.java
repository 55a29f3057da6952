/*
 * Abstract chat message contract: nearly all state and persistence (save, delete, expiry, whisper
 * timing, sending state) is left to subclasses. The few concrete members chain to abstract ones:
 * getUserId falls back to the sender id, and getSendContent goes to getContent, which goes to
 * getMsg. A subclass can therefore change what is sent by overriding one link. Two messages count
 * as equal when their msgIds match.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBUserInfo;

public abstract class ChatMessage {

    public abstract long getId();

    public abstract int getType();

    public abstract int getTimestamp();

    public abstract long getMsgId();

    /**
     * Defaults to the sender's user id. setUserId is separate and abstract, so what it changes
     * depends on the subclass.
     */
    public int getUserId() {
        return this.getFromUserId();
    }

    public abstract int getFromUserId();

    public abstract String getAvatarTitle();

    public abstract byte[] getMsg();

    public abstract int getChatType();

    public abstract int getState();

    public abstract boolean isServerAck();

    public abstract Object getTag();

    public abstract BBUserInfo getUserInfo();

    public abstract long getCreateTime();

    public abstract String getAppKey();

    public abstract void setAppKey(String key);

    public abstract boolean isExpiry();

    public abstract void delete();

    public abstract void save();

    public abstract String getKey();

    public byte[] getContent() {
        return this.getMsg();
    }

    /**
     * Override point for the outgoing payload; by default it is the same bytes as the stored
     * content.
     */
    public byte[] getSendContent() {
        return this.getContent();
    }

    public abstract String getMetaTag();

    public abstract void setMetaTag(String meta);

    public abstract void setSubMetaTag(String meta);

    public abstract String getSubMetaTag();

    public abstract void setContent(byte[] content);

    public abstract Object getItem();

    public abstract int getWhisper();

    public abstract void setWhisper(int whisper);

    public abstract int getWhisperTimer();

    public abstract void setWhisperTimer(int whisperTimer);

    public abstract void setType(int type);

    public abstract boolean isWhisperType();

    public abstract void setWhisperStartTimer(long start);

    public abstract boolean isWhisperTypeOn();

    public abstract boolean isInSendingState();

    public abstract boolean isSendingError();

    public abstract String getWhisperMessageKey();

    public abstract void setState(int state);

    public abstract void setId(long id);

    public abstract void setUserId(int userId);

    public abstract void setMsgId(long msgId);

    public abstract void setTimestamp(int timestamp);

    public abstract void setCreateTime(long createTime);

    public abstract ChatItemFactory getChatFactory();

    public abstract MessageContentParserContract getContentParser();

    public abstract ChatSender getChatProxy();

    /**
     * Compares msgId only, across any subclasses: two messages with msgId 42 but different ids,
     * types or content are equal. A non-message or null gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChatMessage) {
            ChatMessage other = (ChatMessage) obj;
            return other.getMsgId() == this.getMsgId();
        }

        return false;
    }
}

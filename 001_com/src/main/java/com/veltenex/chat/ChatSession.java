/*
 * Abstract session contract used when rendering both one-to-one and group chats. The message list,
 * unread count, mute state, paging and deletion are left to subclasses. Group-only features get
 * inert defaults that a group session overrides.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.model.RequestId;

import java.util.List;

/**
 * ChatSession
 *     目标是定义一个统一的接口描述session 在render时候
 *     针对point to point和discussion的
 *
 */
public abstract class ChatSession {

    abstract public List<ChatMessage> getChats();

    abstract public void addChat(ChatMessage item);

    abstract public void delete(long msgId);

    abstract public long getAvatarId();

    abstract public boolean needsRefresh();

    abstract public int getUnread();

    abstract public void resetUnread();

    abstract public void increaseUnread();

    abstract public boolean isMuted();

    abstract public boolean isInSilentMode();

    abstract public void clearCache();

    abstract public void deleteAll();

    abstract public String getKey();

    abstract public boolean isMySession();

    abstract public long getId();

    abstract public String getName();

    abstract public void loadMore(int count);

    abstract public boolean contains(long msgId);

    /**
     * The default ignores its arguments and returns false, so no topic change is reported.
     */
    public boolean updateDiscussionTopic(String topic, int topicIcon, RequestId id) {
        return false;
    }

    abstract public boolean hasTooManyMessages();

    /** Whether a screenshot taken in this open chat is announced to its members (group chats). */
    public boolean isScreenshotNotifyEnabled() {
        return false;
    }

    /**
     * Returns -1 unless overridden, as does the active vote id; topic and active vote default to
     * null.
     */
    public int getTopicIcon() {
        return -1;
    }

    public int getActiveVoteId() {
        return -1;
    }

    public String getTopic() {
        return null;
    }

    public BBVoteInfo getActiveVote() {
        return null;
    }
}

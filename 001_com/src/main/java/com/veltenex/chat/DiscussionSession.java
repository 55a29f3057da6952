/*
 * Holds one discussion's in-memory message list and keeps it in step with the database, the
 * recent-chat list, the unread counters and the outgoing message queue. The constructor loads the
 * discussion record once. Display fields come from a DiscussionHolder wrapper. loadMore pages
 * older rows into the front of the list. addChat appends new messages. delete and deleteAll remove
 * messages from storage, from memory and from the recent entry.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.discussion.ChatMessageQueue;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.MessageParser;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.model.RequestId;
import com.veltenex.model.SendItem;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiscussionSession extends ChatSession {
    private BBDiscussionInfo discussionInfo;
    private DiscussionHolder sessionInfo;
    /**
     * Ordered so that the earliest-held message is at index 0; loadMore uses that element's
     * createTime as its paging cursor.
     */
    private List<ChatMessage> chatItems;

    public DiscussionSession(long sessionId) {
        discussionInfo = UserDatabase.getInstance().getDiscussionInfo(sessionId);
        sessionInfo = new DiscussionHolder(discussionInfo);
        chatItems = new ArrayList();
    }

    public final long getId() {
        return sessionInfo.getId();
    }

    public final String getKey() {
        return SessionManager.discussionKey(getId());
    }

    public final String getName() {
        return sessionInfo.getName();
    }

    public final long getAvatarId() {
        return sessionInfo.getAvatarId();
    }

    public final boolean isMuted() {
        return sessionInfo.isMuted();
    }

    public final boolean isMySession() {
        return DiscussionInfoManager.getInstance().containsDiscussion(Long.valueOf(getId()));
    }

    public final boolean isInSilentMode() {
        return sessionInfo.isInSilentMode();
    }

    public final List<ChatMessage> getChats() {
        // Hands out a copy, so callers can iterate while the session adds or removes items.
        return new ArrayList<>(chatItems);
    }

    public final void addChat(ChatMessage chatItem) {
        // Duplicates are decided by ChatMessage equality; a repeated item neither re-adds nor
        // updates the recent entry.
        if (!chatItems.contains(chatItem)) {
            chatItems.add(chatItem);
            RecentChatManager.getInstance().updateDiscussion(Long.valueOf(getId()), chatItem, true);
        }
    }

    public final void delete(long msgId) {
        boolean isSystem = false;
        BBDiscussionChatMsgInfo msgInfo = UserDatabase.getInstance().getDiscussionChatMsg(getId(), msgId);
        if (msgInfo != null) {
            // Only type 1 rows whose metatag starts with "img" have their cached image (by key)
            // and local file (by path) deleted before the row goes.
            if (msgInfo.getType() == 1 && msgInfo.getMetatag().startsWith("img")) {
                SendItem parseImageMessage = MessageParser.parseImageMessage(msgInfo.getContent());
                ChatImageStore.getInstance();
                ChatImageStore.deleteImage(parseImageMessage.getKey());
                ChatImageStore.getInstance();
                ChatImageStore.deleteLocal(parseImageMessage.getPath());
            }
            UserDatabase.getInstance().deleteDiscussionChatMsg(msgInfo.getMsgid(), msgInfo);
        }
        // Finds the index of the first in-memory item with this msgId and removes it after the
        // loop, so the list is never changed while the iterator is live.
        Iterator<ChatMessage> it = chatItems.iterator();
        int i = 0;
        int foundIndex = -1;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getMsgId() == msgId) {
                foundIndex = i;
                break;
            } else {
                i++;
            }
        }
        if (foundIndex != -1) {
            chatItems.remove(foundIndex);
        }
        // The recent-chat entry is rebuilt from the newest remaining stored message; a sender
        // userId of 0 marks it as a system message. With no messages left, the recent entry keyed
        // "d.<id>" is removed.
        BBDiscussionChatMsgInfo latestMsg = UserDatabase.getInstance().getLastDiscussionChatMsg(getId());
        if (latestMsg != null) {
            Long valueOf = Long.valueOf(latestMsg.getDiscussionid());
            ChatMessage discussionChatItem = new DiscussionChatItem(latestMsg);
            if (latestMsg.getUserId() == 0) {
                isSystem = true;
            }
            RecentChatManager.getInstance().updateDiscussion(valueOf, discussionChatItem, isSystem);
        } else {
            RecentChatManager.getInstance().deleteRecentByKey("d." + getId());
        }
        ChatMessageQueue.getInstance().removeMsg(msgId);
    }

    public final void deleteAll() {
        UserDatabase db = UserDatabase.getInstance();
        // Clears storage, memory and the recent entry; unread counts and image files are not
        // touched here.
        db.recentOps.deleteByDiscussionId(getId());
        chatItems.clear();
        RecentChatManager.getInstance().deleteRecentByKey("d." + getId());
    }

    public final void loadMore(int i) {
        List<BBDiscussionChatMsgInfo> msgs;
        // Asks for two more rows than requested, e.g. loadMore(20) fetches up to 22.
        long limit = (long) (i + 2);
        // With nothing loaded yet the query starts from time 0; otherwise it is anchored at the
        // createTime of the first held message.
        if (chatItems.isEmpty()) {
            msgs = UserDatabase.getInstance().getDiscussionChatMsgs(getId(), (long) 0, Long.valueOf(limit));
        } else {
            msgs = UserDatabase.getInstance().getDiscussionChatMsgs(getId(), chatItems.get(0).getCreateTime(), Long.valueOf(limit));
        }
        if (msgs != null && !msgs.isEmpty()) {
            for (BBDiscussionChatMsgInfo bBDiscussionChatMsgInfo : msgs) {
                // Rows still marked as sending but expired are set to state 3 and saved back
                // before being wrapped.
                if (bBDiscussionChatMsgInfo.isInSendingState() && bBDiscussionChatMsgInfo.isExpiry()) {
                    bBDiscussionChatMsgInfo.setState(3);
                    UserDatabase.getInstance().saveDiscussionChat(bBDiscussionChatMsgInfo);
                }
                // Each row is inserted at the front, so the last row returned ends up at index 0.
                chatItems.add(0, new DiscussionChatItem(bBDiscussionChatMsgInfo));
            }
        }
    }

    public final void clearCache() {
        if (!chatItems.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (ChatMessage item : chatItems) {
                // Assumes every held item wraps a BBDiscussionChatMsgInfo; any other item type
                // throws ClassCastException here.
                arrayList.add((BBDiscussionChatMsgInfo)item.getItem());
            }
            UserDatabase.getInstance().recentOps.removeFromCache(arrayList);
        }
        chatItems.clear();
    }

    public final boolean contains(long msgId) {
        // Checks stored messages by msgId alone, not the in-memory list and not limited to this
        // discussion.
        return UserDatabase.getInstance().recentOps.existsById(msgId);
    }

    public final int getUnread() {
        return UnreadManager.getInstance().getCountBySession(unreadKey());
    }

    public final void resetUnread() {
        UnreadManager.getInstance().clearSession(unreadKey());
    }

    public final void increaseUnread() {
        UnreadManager.getInstance().incrementCount(unreadKey());
    }

    public final boolean needsRefresh() {
        return discussionInfo.needRefresh();
    }

    private String unreadKey() {
        // Unread counts are kept under the group prefix followed by the discussion id.
        return UnreadManager.groupPrefix + getId();
    }

    public final int getTopicIcon() {
        return sessionInfo.getTopicIcon();
    }

    public final int getActiveVoteId() {
        return sessionInfo.getActiveVoteId();
    }

    public final String getTopic() {
        return sessionInfo.getTopic();
    }

    public final BBVoteInfo getActiveVote() {
        // A vote id of 0 means no active vote, so null is returned without a database lookup.
        if (sessionInfo.getActiveVoteId() != 0) {
            return UserDatabase.getInstance().voteDao.getVote(sessionInfo.getActiveVoteId());
        }
        return null;
    }

    public final boolean updateDiscussionTopic(String str, int i, RequestId requestId) {
        return super.updateDiscussionTopic(str, i, requestId);
    }

    // More than 25 messages within the last hour
    public final boolean hasTooManyMessages() {
        // The threshold is inclusive: a count of exactly 25 within the 3600 window already returns
        // true.
        return UserDatabase.getInstance().recentOps.countRecentByDiscussion(sessionInfo.getDiscussionId(), 3600) >= 25;
    }

    @Override
    public boolean isScreenshotNotifyEnabled() {
        return true;
    }
}

package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages game-center messages from the database; the last loaded record id is the cursor for the
 * next page.
 */
public final class GameMessageList {

    private List<MessageHolder> messages = new ArrayList<MessageHolder>();
    private long lastRecordId = 0;

    public final List<MessageHolder> getMessages() {
        return messages;
    }

    /**
     * Load more messages from the db, after the last loaded record.
     *
     * @return The number of records loaded, or -1 if the query failed.
     */
    public final int loadMessages(long numPages) {
        // Queries after the cursor; a cursor of 0 starts from the beginning.
        List<BBChatMsgInfo> q = UserDatabase.getInstance().queryMessages(lastRecordId, numPages);
        if (q == null) {
            // A null result means failure and leaves the cursor and list unchanged.
            return -1;
        } else {
            if (!q.isEmpty()) {
                // The cursor advances only when rows come back, so an empty page can be asked for
                // again.
                lastRecordId = q.get(q.size() - 1).getRecordId();
            }
            for (final BBChatMsgInfo info : q) {
                this.messages.add(new MessageHolder(info));
            }
            return q.size();
        }
    }

    /**
     * Adds a game message center message to the top of the list.
     * NOTE: Not thread-safe.
     * @param msg Message to append.
     * @return true if the message was added.
     */
    public final boolean addMessage(final BBChatMsgInfo msg) {
        // Messages that are not game-center messages are never added.
        if (msg.isGameMessageCenterMessage()) {
            MessageHolder container = new MessageHolder(msg);
            boolean empty = messages.isEmpty();
            // Duplicates are found by message id through MessageHolder.equals.
            if (!messages.contains(container)) {
                messages.add(0, container);
                // Only the first message into an empty list sets the cursor; later inserts at the
                // top leave paging where it was.
                if (empty) {
                    lastRecordId = msg.getRecordId();
                }
                return true;
            }
        }
        return false;
    }

    public final void releaseMessages() {
        int freeCount = 0;
        for (MessageHolder messageHolder : this.messages) {
            // Clears the tag and detaches each info from the database helper before the list is
            // dropped.
            messageHolder.tag = null;
            if (messageHolder.info != null) {
                UserDatabase.getInstance().detach(messageHolder.info);
                freeCount++;
            }
        }
        AppLog.debug("try to free host, num = %d real free: %d", messages.size(), freeCount);
        this.messages.clear();
        // Resetting the cursor makes the next load start over.
        this.lastRecordId = 0;
    }

    /**
     * Unlike releaseMessages, this keeps the cursor and also clears the helper cache and
     * game-center unread count.
     */
    public final void clearAll() {
        messages.clear();
        UserDatabase.getInstance().cache.clear();
        UnreadManager.getInstance().clearGameCenter();
    }
}

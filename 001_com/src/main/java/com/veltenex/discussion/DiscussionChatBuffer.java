/*
 * Buffers group chat messages in memory. flushChats writes each one to the user database and
 * empties the buffer. flushMsg drops them unsaved after deleting recent-ops rows matched by msgId.
 */
package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DiscussionChatBuffer {

    public static int batchSize = 10;

    private long msgId;
    private List<BBDiscussionChatMsgInfo> pendingMessages = new ArrayList<>();

    /**
     * Saves the pending messages and always empties the list afterwards.
     */
    public final void flushChats() {
        if (!this.pendingMessages.isEmpty()) {
            for (BBDiscussionChatMsgInfo message : this.pendingMessages) {
                UserDatabase.getInstance().saveDiscussionChat(message);
            }
        }
        this.pendingMessages.clear();
    }

    /**
     * Pending messages are discarded here, not saved; call flushChats first to keep them.
     */
    public final void flushMsg() {
        UserDatabase.getInstance().recentOps.deleteByDiscussionId(this.msgId);
        this.pendingMessages.clear();
    }
}

package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.orm.main.DatabaseHelper;

import java.util.List;

public final class DiscussionChatBuffer {

    public static int batchSize = 10;

    private long msgId;
    private List<BBDiscussionChatMsgInfo> pendingMessages;

    /**
     * Saves the pending messages in one batch and always empties the list afterwards.
     */
    public final void flushChats() {
        if (!this.pendingMessages.isEmpty()) {
            DatabaseHelper.getInstance().chatMsgDao.saveChats(this.pendingMessages);
        }
        this.pendingMessages.clear();
    }

    /**
     * Deletes the stored chats for msgId and drops pending messages without saving them.
     */
    public final void flushMsg() {
        DatabaseHelper.getInstance().chatMsgDao.deleteChats(this.msgId);
        this.pendingMessages.clear();
    }
}

/*
 * Callable that upserts one discussion message with createOrUpdate, plus the whisper row it
 * carries when its type is 1. Both writes go through the UserDatabase helper. It is the write-side
 * counterpart of DeleteDiscussionMsgTask.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussionChatMsgInfo;

import java.sql.SQLException;
import java.util.concurrent.Callable;

final class SaveDiscussionMsgTask implements Callable<Object> {
    final BBDiscussionChatMsgInfo msgInfo;
    final UserDatabase manager;

    SaveDiscussionMsgTask(UserDatabase database, BBDiscussionChatMsgInfo msgInfo) {
        this.manager = database;
        this.msgInfo = msgInfo;
    }

    @Override
    public final Object call() throws SQLException {
        // createOrUpdate means repeated saves of one message id overwrite the stored row.
        this.manager.helper.getDiscussionChatMsgDao().createOrUpdate(this.msgInfo);
        if (this.msgInfo.getType() == 1) {
            this.manager.helper.getWhisperInfoDao().createOrUpdate(this.msgInfo.getWhisperInfo());
        }
        return null;
    }
}

/*
 * Callable that deletes one discussion message by id. For type 1 messages it also deletes the
 * whisper row keyed by generateQueryId with 1, whereas the one-to-one delete task passes 0. It
 * fetches both DAOs from the UserDatabase helper when it is called. The message is deleted before
 * the whisper row.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBWhisperInfo;

import java.sql.SQLException;
import java.util.concurrent.Callable;

final class DeleteDiscussionMsgTask implements Callable<Object> {
    final BBDiscussionChatMsgInfo msgInfo;
    final long msgId;
    final UserDatabase manager;

    DeleteDiscussionMsgTask(UserDatabase database, long msgId, BBDiscussionChatMsgInfo msgInfo) {
        this.manager = database;
        this.msgId = msgId;
        this.msgInfo = msgInfo;
    }

    @Override
    public final Object call() throws SQLException {
        this.manager.helper.getDiscussionChatMsgDao().deleteById(Long.valueOf(this.msgId));
        if (this.msgInfo.getType() == 1) {
            this.manager.helper.getWhisperInfoDao().deleteById(BBWhisperInfo.generateQueryId(this.msgId, 1));
        }
        return null;
    }
}

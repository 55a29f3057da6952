/*
 * Transaction body for ChatMsgManager.saveWhisperChatMsg. For a type 1 message, it first deletes
 * the whisper row whose id generateQueryId builds from the message id and 0. It then deletes the
 * chat message row by id. Because the body runs inside callInTransaction, an exception from either
 * delete rolls back both.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

final class DeleteChatMsgTask implements Callable {
    final BBChatMsgInfo msgInfo;
    final Dao whisperDao;
    final long msgId;
    final Dao chatMsgDao;
    final ChatMsgManager manager;

    DeleteChatMsgTask(ChatMsgManager chatMsgManager, BBChatMsgInfo msgInfo, Dao whisperDao, long msgId, Dao chatMsgDao) {
        this.manager = chatMsgManager;
        this.msgInfo = msgInfo;
        this.whisperDao = whisperDao;
        this.msgId = msgId;
        this.chatMsgDao = chatMsgDao;
    }

    @Override
    public final Object call() throws SQLException {
        if (this.msgInfo.getType() == 1) {
            this.whisperDao.deleteById(BBWhisperInfo.generateQueryId(this.msgId, 0));
        }
        this.chatMsgDao.deleteById(Long.valueOf(this.msgId));
        return null;
    }
}

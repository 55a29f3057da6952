/*
 * Holds the message and the chat DAO captured by ChatMsgManager.save. When called, it writes both
 * rows with createOrUpdate, so saving the same message id again replaces the row instead of
 * failing. The whisper DAO is fetched through the manager's database helper at call time.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBChatMsgInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Transaction body for ChatMsgManager.save: message row first, then its whisper row when type is 1.
 */
final class SaveChatMsgTask implements Callable {
    final BBChatMsgInfo msgInfo;
    final ChatMsgManager manager;
    final Dao dao;

    SaveChatMsgTask(ChatMsgManager chatMsgManager, Dao dao, BBChatMsgInfo msgInfo) {
        this.manager = chatMsgManager;
        this.dao = dao;
        this.msgInfo = msgInfo;
    }

    @Override
    public final Object call() throws SQLException {
        this.dao.createOrUpdate(this.msgInfo);
        if (this.msgInfo.getType() == 1) {
            this.manager.manager.helper.getWhisperInfoDao().createOrUpdate(this.msgInfo.getWhisperInfo());
        }
        return null;
    }
}

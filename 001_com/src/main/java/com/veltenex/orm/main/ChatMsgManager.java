/*
 * Stores and removes one-to-one chat messages through the helper's chat message DAO. For messages
 * of type 1 it also handles the paired whisper row in the whisper DAO. save and the paired delete
 * run inside TransactionManager.callInTransaction, using SaveChatMsgTask and DeleteChatMsgTask as
 * the bodies, so a message row and its whisper row are written or removed in the same transaction.
 * The remaining methods are single update, delete or count statements. Failures are logged and
 * show up as null, false or 0.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

public final class ChatMsgManager {
    final UserDatabase manager;

    public ChatMsgManager(UserDatabase database) {
        this.manager = database;
    }

    /**
     * On success, returns the row re-read by message id after the transaction has finished. If the
     * transaction throws, the same writes are retried outside a transaction, and the method
     * returns null even when that retry succeeds.
     */
    public final BBChatMsgInfo save(BBChatMsgInfo msgInfo) {
        BBChatMsgInfo result = null;
        try {
            Dao chatMsgDao = this.manager.helper.getChatMsgDao();
            TransactionManager.callInTransaction(this.manager.helper.getConnectionSource(), new SaveChatMsgTask(this, chatMsgDao, msgInfo));
            return (BBChatMsgInfo) chatMsgDao.queryForId(Long.valueOf(msgInfo.getMsgid()));
        } catch (SQLException e) {
            AppLog.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
            AppLog.logException(e);
            // Fall back to saving outside the transaction
            try {
                // These two writes run as separate statements. If the whisper write fails, the
                // message row written here stays saved.
                this.manager.helper.getChatMsgDao().createOrUpdate(msgInfo);
                if (msgInfo.getType() == 1) {
                    this.manager.helper.getWhisperInfoDao().createOrUpdate(msgInfo.getWhisperInfo());
                    return result;
                }
                return result;
            } catch (SQLException e2) {
                AppLog.logException(e2);
                return result;
            }
        }
    }

    public final boolean existsById(long msgId) {
        boolean exists = false;
        try {
            return this.manager.helper.getChatMsgDao().idExists(Long.valueOf(msgId));
        } catch (SQLException e) {
            AppLog.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
            AppLog.logException(e);
            return exists;
        }
    }

    /**
     * Deletes message msgId in one transaction, and for type 1 it first deletes the matching
     * whisper row. msgInfo is read only for its type; its own id plays no part in the delete.
     */
    public final void saveWhisperChatMsg(final long msgId, final BBChatMsgInfo msgInfo) {
        try {
            final Dao chatMsgDao = this.manager.helper.getChatMsgDao();
            final Dao whisperInfoDao = this.manager.helper.getWhisperInfoDao();
            TransactionManager.callInTransaction(this.manager.helper.getConnectionSource(),
                    new DeleteChatMsgTask(this, msgInfo, whisperInfoDao, msgId, chatMsgDao));
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void updateChatMsg(BBChatMsgInfo msgInfo) {
        try {
            this.manager.helper.getChatMsgDao().update(msgInfo);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void deleteByUserId(int userId) {
        try {
            DeleteBuilder<BBChatMsgInfo, ?> deleteBuilder = this.manager.helper.getChatMsgDao().deleteBuilder();
            // Removes every message whose user-id column equals userId, in a single DELETE
            // statement.
            deleteBuilder.where().eq(BBChatMsgInfo.FIELD_NAME_USER_ID, Integer.valueOf(userId));
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void deleteGameMsgs() {
        try {
            DeleteBuilder<BBChatMsgInfo, ?> deleteBuilder = this.manager.helper.getChatMsgDao().deleteBuilder();
            // Removes only the messages tagged with this meta tag value; all other messages stay.
            deleteBuilder.where().eq(BBChatMsgInfo.FIELD_NAME_META_TAG, "ex.gamemsg.r");
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void clear() {
        try {
            Dao chatMsgDao = this.manager.helper.getChatMsgDao();
            chatMsgDao.deleteBuilder().delete();
            // The bulk delete goes straight to SQL and does not pass through the DAO's object
            // cache. Clearing the cache keeps later reads from getting objects for rows that no
            // longer exist.
            chatMsgDao.clearObjectCache();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Counts by loading every matching row and taking the list size. Example: when the current
     * time is 10000 seconds, rows with a timestamp above 6400 and a fromId other than 0 are
     * counted.
     */
    public final int getMessageCountInTime(int id) {
        int size = 0;
        try {
            // Messages from the last hour with a non-zero sender
            size = this.manager.helper.getChatMsgDao().queryBuilder().where().gt("timestamp", TimeUtils.getCurrentSeconds() - 3600).and().ne("fromId", Integer.valueOf(0)).query().size();
            return size;
        } catch (SQLException e) {
            AppLog.logException(e);
            return size;
        }
    }
}

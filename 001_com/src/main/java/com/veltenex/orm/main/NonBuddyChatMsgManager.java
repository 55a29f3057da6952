package com.veltenex.orm.main;

import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages from users who are not buddies (greetings, buddy requests), kept apart from the chat
 * table until the sender becomes a buddy or the chat is dropped.
 */
public final class NonBuddyChatMsgManager {
    final UserDatabase manager;

    public NonBuddyChatMsgManager(UserDatabase database) {
        this.manager = database;
    }

    private Dao<BBNonBuddyChatMsgInfo, Integer> dao() throws SQLException {
        return manager.helper.getNonBuddyChatMsgInfoDao();
    }

    public final void save(BBNonBuddyChatMsgInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * The user's messages, newest first; limit LOAD_ALL (-1) or null loads them all. An empty list
     * on error.
     */
    public final List<BBNonBuddyChatMsgInfo> load(int userId, Long limit) {
        try {
            QueryBuilder<BBNonBuddyChatMsgInfo, Integer> qb = dao().queryBuilder();
            if (limit != null && limit.longValue() != BBNonBuddyChatMsgInfo.LOAD_ALL) {
                qb.limit(limit);
            }
            qb.orderBy(BBNonBuddyChatMsgInfo.FIELD_NAME_CREATE_TIME, false).where()
                    .eq(BBNonBuddyChatMsgInfo.FIELD_NAME_USER_ID, userId);
            return qb.query();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return new ArrayList<BBNonBuddyChatMsgInfo>();
    }

    public final List<BBNonBuddyChatMsgInfo> getMessages(int userId, long limit) {
        return load(userId, Long.valueOf(limit));
    }

    /** Drops the user's messages; returns the rows deleted (0 on error). */
    public final int remove(int userId) {
        try {
            DeleteBuilder<BBNonBuddyChatMsgInfo, Integer> db = dao().deleteBuilder();
            db.where().eq(BBNonBuddyChatMsgInfo.FIELD_NAME_USER_ID, userId);
            return db.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    public final int deleteByUserId(int userId) {
        return remove(userId);
    }
}

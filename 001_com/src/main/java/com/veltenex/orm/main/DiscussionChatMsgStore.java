/*
 * Wraps the discussion chat message DAO reached through the database helper: it evicts messages
 * from the ORMLite object cache, deletes by discussion, checks an id and counts recent messages.
 * Every method catches SQLException and only logs it, so callers get a neutral result (false, 0,
 * nothing deleted) instead of an error.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public final class DiscussionChatMsgStore {

    final UserDatabase database;

    public DiscussionChatMsgStore(UserDatabase database) {
        this.database = database;
    }

    public final void removeFromCache(List<BBDiscussionChatMsgInfo> l) {

        try {
            Dao<BBDiscussionChatMsgInfo, Long> dao = database.helper.getDiscussionChatMsgDao();
            ObjectCache cache = dao.getObjectCache();
            for (BBDiscussionChatMsgInfo info : l) {
                // Only the in-memory cache entry keyed by message id is dropped; the database rows
                // stay.
                cache.remove(BBDiscussionChatMsgInfo.class, info.getMsgid());
            }
        }
        catch (SQLException e) {
            AppLog.error("delete:%s", e.toString());
        }

    }

    public final void deleteByDiscussionId(long discussionId) {
        try {
            Dao<BBDiscussionChatMsgInfo, Long> dao = database.helper.getDiscussionChatMsgDao();
            DeleteBuilder<BBDiscussionChatMsgInfo, Long> db = dao.deleteBuilder();
            // Removes every row whose discussionid column matches, not a single message.
            db.where().eq("discussionid", discussionId);
            db.delete();
        }
        catch (SQLException e) {
            AppLog.error("delete:%s", e.toString());
        }
    }

    public final boolean existsById(long id) {
        boolean result = false;
        try {
            result = database.helper.getDiscussionChatMsgDao().idExists(id);
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
        // False means either the id is absent or the lookup failed.
        return result;
    }

    // counts messages of the discussion from the last hour
    public final int countRecentByDiscussion(long duid, int within) {
        int count = 0;

        try {
            // The window is a fixed 3600 seconds before now, and the bound is strict: with now at
            // 10000, a message stamped 6400 is left out and one stamped 6401 counts. Matching rows
            // are loaded and counted by list size.
            List<BBDiscussionChatMsgInfo> l = database.helper.getDiscussionChatMsgDao().queryBuilder().where().eq("discussionid", duid).and().gt("timestamp", TimeUtils.getCurrentSeconds() - 3600).query();
            count = l.size();
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
        return count;
    }

    // counts messages of other users from the last hour
    public final int getMessageCountInTime(int within) {

        int count = 0;
        try {
            // Uses the same strict one-hour window across all discussions and leaves out rows from
            // the current user and rows whose userId is 0.
            List<BBDiscussionChatMsgInfo> l = database.helper.getDiscussionChatMsgDao().queryBuilder().where().gt("timestamp", TimeUtils.getCurrentSeconds() - 3600).and().ne("userId", MyUserInfoManager.getInstance().getUserId()).and().ne("userId", 0).query();
            count = l.size();
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
        return count;
    }
}

/*
 * Keeps the per-club list of buzz messages, keyed by a long id, through the ORMLite DAO from
 * BaseInfoDao. Rows are found by clubId, buzzId and commentId, and read state lives in viewStatus:
 * setAllRead sets it to 1 up to a timestamp, and getAllUnread reads back the rows still at 0.
 * Every delete clears the DAO's object cache afterwards. ClubBuzzPostDao calls removeForPost when
 * a post is deleted, so the post's messages go with it.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClubBuzzMyMessageDao extends BaseInfoDao<DBClubBuzzMyMessage, Long> {

    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubBuzzMyMessageDao(DatabaseHelper helper)   {
        super(helper,DBClubBuzzMyMessage.class);
    }

    public void save(DBClubBuzzMyMessage dbClubBuzzMyMessage) {
        try {
            getDao().createOrUpdate(dbClubBuzzMyMessage);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Finds the first row matching club, buzz and comment ids and deletes it through
     * remove(message); returns the number deleted, 0 when nothing matched or a call failed.
     */
    public int remove(int clubId, long buzzId, long commentId) {
        int n = 0;
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> builder = getDao().queryBuilder();
            Where<DBClubBuzzMyMessage, Long> where = builder.where();
            where.eq("clubId", clubId);
            where.and().eq("buzzId",buzzId);
            where.and().eq("commentId", commentId);
            DBClubBuzzMyMessage stored = builder.queryForFirst();
            if (stored != null) {
                n = remove(stored);
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return n;
    }

    public int remove(DBClubBuzzMyMessage message) {
        int n = 0;
        try {
            Dao<DBClubBuzzMyMessage, Long> dao = getDao();
            // delete matches the row by its id and returns how many rows went, 0 if it was already
            // gone.
            n = dao.delete(message);
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return n;
    }

    /**
     * Newest first, because timestamp is ordered descending; null on failure.
     */
    public List<DBClubBuzzMyMessage> getAllMessages(int clubId) {
        List<DBClubBuzzMyMessage> messages = null;
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> builder = getDao().queryBuilder();
            builder.where().eq("clubId", clubId);
            builder.orderBy("timestamp", false);
            messages = builder.query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return messages;
    }

    /**
     * Same filter as remove(int, long, long), but only reads the first match; null when none
     * exists.
     */
    public DBClubBuzzMyMessage findLikeMessage(int clubId, long buzzId, long commentId) {
        DBClubBuzzMyMessage message = null;
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> builder = getDao().queryBuilder();
            Where<DBClubBuzzMyMessage, Long> where = builder.where();
            where.eq("clubId", clubId);
            where.and().eq("buzzId",buzzId);
            where.and().eq("commentId", commentId);
            message = builder.queryForFirst();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return message;
    }

    public void removeAll(int clubId) {
        try {
            // Removes every message of the club in one statement, then clears the object cache so
            // deleted rows are not served from it.
            DeleteBuilder<DBClubBuzzMyMessage, Long> builder = getDao().deleteBuilder();
            builder.where().eq("clubId", clubId);
            builder.delete();
            getDao().clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Every row of the club with timestamp less than or equal to lastReadTime gets viewStatus 1.
     * With lastReadTime 500, rows stamped 480 and 500 become 1, while a row stamped 510 keeps its
     * value.
     */
    public void setAllRead(int clubId, int lastReadTime) {
        try {
            UpdateBuilder<DBClubBuzzMyMessage, Long> builder = getDao().updateBuilder();
            builder.where().eq("clubId", clubId).and().le("timestamp", lastReadTime);
            builder.updateColumnValue("viewStatus", 1);
            builder.update();

        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public List<DBClubBuzzMyMessage> getAllUnread(int clubId) {
        // Starts as an empty list, so a failed query returns an empty list instead of null, unlike
        // the other readers here.
        List<DBClubBuzzMyMessage> unreadList = new ArrayList<DBClubBuzzMyMessage>();
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> builder = getDao().queryBuilder();
            builder.where().eq("clubId", clubId).and().eq("viewStatus", 0);
            builder.orderBy("timestamp", false);
            unreadList = builder.query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return unreadList;
    }

    /**
     * Deletes every message tied to one buzz; ClubBuzzPostDao calls this before removing the post
     * row.
     */
    public void removeForPost(int clubId, long buzzId) {
        try {
            DeleteBuilder<DBClubBuzzMyMessage, Long> builder = getDao().deleteBuilder();
            builder.where().eq("clubId", clubId).and().eq("buzzId", buzzId);
            builder.delete();
            getDao().clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }



    }


}

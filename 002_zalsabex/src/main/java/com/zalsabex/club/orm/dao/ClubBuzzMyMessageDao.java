/*
 * Stores and queries per-club message records tied to a buzz and a comment, through the ORMLite
 * Dao supplied by the base class. Records are picked by clubId, and optionally buzzId and
 * commentId, to be found, marked or deleted; the listing methods return the newest timestamp
 * first. Read state lives in viewStatus: setAllRead writes 1 up to a timestamp and getAllUnread
 * selects 0. Every method catches SQLException and logs it through the shared logging API, so
 * callers get 0, null or an empty list, or nothing happens. Each deleting method clears the Dao
 * object cache afterwards.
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

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClubBuzzMyMessageDao extends BaseInfoDao<DBClubBuzzMyMessage, Long> {

    /**
     * Fetched once per instance from the API singleton; every failure in this DAO is reported here
     * rather than thrown.
     */
    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubBuzzMyMessageDao(DatabaseHelper helper) {
        super(helper, DBClubBuzzMyMessage.class);
    }

    /**
     * createOrUpdate inserts when the id is new and updates the existing row otherwise, so saving
     * the same record twice does not duplicate it.
     */
    public void save(DBClubBuzzMyMessage message) {
        try {
            getDao().createOrUpdate(message);
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }

    /**
     * Returns the number of deleted rows: 0 when no record matches all three keys or the lookup
     * fails. Only the first match is removed, and it goes through the object overload so the cache
     * is cleared as well.
     */
    public int remove(int clubId, long buzzId, long commentId) {
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> qb = getDao().queryBuilder();
            qb.where().eq("clubId", clubId).and().eq("buzzId", buzzId).and().eq("commentId", commentId);
            DBClubBuzzMyMessage message = qb.queryForFirst();
            if (message != null) {
                return remove(message);
            }
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return 0;
    }

    public int remove(DBClubBuzzMyMessage message) {
        int count = 0;
        try {
            Dao<DBClubBuzzMyMessage, Long> dao = getDao();
            count = dao.delete(message);
            // Clearing the object cache keeps ORMLite from handing back the deleted instance on
            // later lookups by id.
            dao.clearObjectCache();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return count;
    }

    /**
     * Newest first by timestamp; returns null, not an empty list, if the query fails.
     */
    public List<DBClubBuzzMyMessage> getAllMessages(int clubId) {
        List<DBClubBuzzMyMessage> bmList = null;
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> qb = getDao().queryBuilder();
            qb.where().eq("clubId", clubId);
            qb.orderBy("timestamp", false);
            bmList = qb.query();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }

        return bmList;
    }

    /**
     * Uses the same three-key filter as remove(int, long, long) and returns the first match, or
     * null when none exists or the query fails.
     */
    public DBClubBuzzMyMessage findLikeMessage(int clubId, long buzzid, long commentid){
        DBClubBuzzMyMessage bmMessage = null;
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> qb = getDao().queryBuilder();
            qb.where().eq("clubId", clubId).and()
                    .eq("buzzId", buzzid).and()
                    .eq("commentId", commentid);
            bmMessage = qb.queryForFirst();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return bmMessage;
    }

    public void removeAll(int clubId) {
        try {
            DeleteBuilder<DBClubBuzzMyMessage, Long> qb = getDao().deleteBuilder();
            qb.where().eq("clubId", clubId);

            qb.delete();
            getDao().clearObjectCache();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }

    /**
     * Marks every record of the club with timestamp less than or equal to the given value as read
     * (viewStatus 1). For example, timestamp 500 marks a record at 500 and leaves one at 501
     * unread.
     */
    public void setAllRead(int clubId, int timestamp){
        try {
            UpdateBuilder<DBClubBuzzMyMessage, Long> t = getDao().updateBuilder();
            t.where().eq("clubId", clubId).and()
                    .le("timestamp", timestamp);
            t.updateColumnValue("viewStatus", 1);
            t.update();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public List<DBClubBuzzMyMessage> getAllUnread(int clubId){
        // Starts with an empty list, so a failed query returns empty rather than null, unlike
        // getAllMessages.
        List<DBClubBuzzMyMessage> bmList = new ArrayList<DBClubBuzzMyMessage>();
        try {
            QueryBuilder<DBClubBuzzMyMessage, Long> qb = getDao().queryBuilder();
            qb.where().eq("clubId", clubId).and()
                    .eq("viewStatus", 0);
            qb.orderBy("timestamp", false);

            bmList = qb.query();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }

        return bmList;
    }

    /**
     * Deletes every record for this buzz in this club, whatever its commentId.
     */
    public void removeForPost(int clubId, long buzzid) {
        try {
            DeleteBuilder<DBClubBuzzMyMessage, Long> qb = getDao().deleteBuilder();
            qb.where().eq("clubId", clubId).and()
                    .eq("buzzId", buzzid);
            qb.delete();
            getDao().clearObjectCache();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }
}

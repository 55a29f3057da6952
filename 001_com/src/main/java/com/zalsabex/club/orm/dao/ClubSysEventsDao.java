/*
 * Stores DBSystemEvent rows, keyed by a long message id, through ORMLite. It offers lookups, an
 * upsert, deletions and a bulk update of the seen flag. Every method catches the SQL error, passes
 * it to the logging API, and then returns null or does nothing, so callers see a failure only as a
 * null or an absent change.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubSysEventsDao extends BaseInfoDao<DBSystemEvent, Long> {
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    public ClubSysEventsDao(DatabaseHelper helper) {
        super(helper, DBSystemEvent.class);
    }
    /**
     * ORMLite returns null when no row has this id, so null means either that the row is absent or
     * that an SQL error was logged.
     */
    public DBSystemEvent get (long msgId) {
        try {
            return getDao().queryForId(msgId);
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
    }
    /**
     * The bean holds only the id. createIfNotExists returns the stored row when that id exists,
     * and otherwise inserts this bean and returns it.
     */
    public DBSystemEvent getOrCreate(long msgId) {
        try {
            Dao<DBSystemEvent, Long> dao = getDao();
            DBSystemEvent bean = new DBSystemEvent();
            bean.setMsgId(msgId);
            return dao.createIfNotExists(bean);
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
    }

    public void save(DBSystemEvent info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Sorts by timeStamp in descending order, so the newest event comes first.
     */
    public List<DBSystemEvent> getAllClubActivities () {
        try {
            QueryBuilder<DBSystemEvent, Long>  b = getDao().queryBuilder();
            b.orderBy("timeStamp",false);
            return b.query();
        } catch (SQLException e){
            mLogger.exception(e);
            return null;
        }
    }

    /**
     * Compares userIdsJson by exact string equality with a one-element array, so userId 42 gives
     * {"list":[42]}. A stored list holding more users, or spaced differently, won't match. Only
     * rows with status 0, eventCode 7 and this clubId qualify, and only the first match is
     * returned.
     */
    public DBSystemEvent getJoinRequestEvent(int clubId, int userId) {
        try {
            QueryBuilder<DBSystemEvent, Long>  b = getDao().queryBuilder();
            JSONObject obj = new JSONObject();
            obj.put("list", new JSONArray(Arrays.asList(userId)));
            b.where().eq("status",0).
                    and().eq("eventCode",7).
                    and().eq("clubId",clubId).
                    and().eq("userIdsJson", obj.toString());
            return b.queryForFirst();
        } catch (SQLException | JSONException e) {
            mLogger.exception(e);
            return null;
        }
    }

    public void delete(long msgId) {
        try {
            getDao().deleteById(msgId);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public void delete(DBSystemEvent evt) {
        try {
            getDao().delete(evt);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * A delete builder with no where clause removes every row in the table.
     */
    public void deleteAll() {
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Changes viewStatus from 0 to 1 in a single SQL update, without loading any beans.
     */
    public void markAllSeen() {
        try {
            Dao<DBSystemEvent, Long> dao = getDao();
            UpdateBuilder<DBSystemEvent, Long> updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("viewStatus", 0);
            updateBuilder.updateColumnValue("viewStatus", 1);
            updateBuilder.update();
            // The SQL update bypasses any cached beans, so the cache is cleared to stop later
            // reads from returning the old viewStatus.
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

}

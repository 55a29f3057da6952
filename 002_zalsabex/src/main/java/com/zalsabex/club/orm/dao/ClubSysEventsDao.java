/*
 * Stores and queries club system events, keyed by a long message id, through the ORMLite DAO that
 * the base class supplies for DBSystemEvent. Every method catches the checked exceptions it meets
 * and passes them to the shared logger, so a failed read comes back as null and a failed write
 * simply does nothing. Reads either list all events newest first or find one open join request by
 * matching a serialized JSON user list. Bulk changes (delete everything, mark everything seen)
 * work on the whole table.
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

public class ClubSysEventsDao extends BaseInfoDao<DBSystemEvent, Long>{

	/**
	 * Logger taken from the API singleton when the DAO is built; every catch block reports through
	 * it.
	 */
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
    public ClubSysEventsDao(DatabaseHelper helper) {
        super(helper, DBSystemEvent.class);
    }

    public DBSystemEvent get(long msgId) {
    	DBSystemEvent obj = null;
        try {
        	// Returns null both when no row has this id and when the query fails.
        	obj = getDao().queryForId(msgId);
		} catch (SQLException e) {
            mLogger.exception(e);
		}
		return obj;
	}

    public DBSystemEvent getOrCreate(long msgId) {
    	DBSystemEvent obj = null;
        try {
        	Dao<DBSystemEvent, Long> dao = getDao();
        	DBSystemEvent event = new DBSystemEvent();
        	event.setMsgId(msgId);
        	// ORMLite's createIfNotExists returns the stored row if the id already exists;
        	// otherwise it inserts this new event, which has only msgId set.
        	obj = dao.createIfNotExists(event);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return obj;
	}

	public void save(DBSystemEvent obj) {
        try {
			getDao().createOrUpdate(obj);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}

	public List<DBSystemEvent> getAllClubActivities() {
    	List<DBSystemEvent> results = null;
		try {
			Dao<DBSystemEvent, Long> dao = getDao();
			QueryBuilder<DBSystemEvent, Long> builder = dao.queryBuilder();
			// Passing false sorts descending, so the event with the largest timeStamp comes first.
			builder.orderBy("timeStamp", false);
			results = builder.query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
		return results;
	}

	public DBSystemEvent getJoinRequestEvent(int clubId, int userId) {
		DBSystemEvent ret = null;
		try {
			Dao<DBSystemEvent, Long> dao = getDao();
			QueryBuilder<DBSystemEvent, Long> builder = dao.queryBuilder();
			JSONObject jObj = new JSONObject();
			// For userId 42 this builds {"list":[42]}. The where clause compares this text to the
			// stored column exactly, so it only finds events whose list holds just this one user,
			// serialized the same way.
			jObj.put("list", new JSONArray(Arrays.asList(userId)));
			// The literal status and event code values, together with the club id, narrow the
			// match before the user list is compared.
			builder.where().eq("status", 0).
			and().eq("eventCode", 7).
			and().eq("clubId", clubId).
			and().eq("userIdsJson", jObj.toString());
        	// Only the first matching row is returned; further duplicates are ignored.
        	ret = builder.queryForFirst();
		} catch (SQLException | JSONException e) {
            mLogger.exception(e);
        }
		return ret;
	}
	
	public void delete(long msgId) {
        try {
			getDao().deleteById(msgId);
		} catch (SQLException e) {
            mLogger.exception(e);
		}
	}
	
	public void delete(DBSystemEvent event) {
		try {
			getDao().delete(event);
		} catch (SQLException e) {
            mLogger.exception(e);
		}
	}

	public void deleteAll() {
        try {
			// A DeleteBuilder with no where clause removes every row in the table.
			getDao().deleteBuilder().delete();
		} catch (SQLException e) {
            mLogger.exception(e);
		}
	}

	public void markAllSeen() {
		try {
			Dao<DBSystemEvent, Long> dao = getDao();
			UpdateBuilder<DBSystemEvent, Long> updateBuilder = dao.updateBuilder();
			// Only rows whose viewStatus is still 0 are rewritten to 1; rows with any other value
			// stay as they are.
			updateBuilder.where().eq("viewStatus", 0);
			updateBuilder.updateColumnValue("viewStatus", 1);
			updateBuilder.update();
			// The UpdateBuilder writes straight to the database, so cached objects would still
			// show the old viewStatus until the cache is cleared.
			dao.clearObjectCache();
		} catch (SQLException e) {
            mLogger.exception(e);
		}
	}
}

/*
 * Keeps a local table of point-of-interest records keyed by a long id, following the same
 * upsert-and-log pattern as the other DAOs. Single records are read, upserted or inserted only
 * when missing; updatePoiList upserts a whole list inside one ORMLite batch call, and clear
 * deletes every stored row. Each SQL failure goes to the shared logger instead of reaching the
 * caller.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PoiInfoDao extends BaseInfoDao<DBPoiInfo, Long> {
	
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public PoiInfoDao(DatabaseHelper helper) {
        super(helper, DBPoiInfo.class);
    }
    
    public DBPoiInfo get(long poiId) {
    	DBPoiInfo ret = null;
        try {
        	// Null comes back both for an unknown poiId and for a failed query.
        	ret = getDao().queryForId(poiId);
        } catch (SQLException e) {
        	mLogger.exception(e);
        }
        return ret;
    }
    
    public void save(DBPoiInfo poiInfo) {
        try {
        	getDao().createOrUpdate(poiInfo);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }
    
    public DBPoiInfo getOrCreate(long poiId) {
        try {
        	DBPoiInfo poiInfo = new DBPoiInfo();
        	// The new record carries only the id; ORMLite's createIfNotExists inserts it only when
        	// no row with that id exists.
        	poiInfo.setPoiid(poiId);
        	getDao().createIfNotExists(poiInfo);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return null;
	}

	public List<DBPoiInfo> getAll() {
		List<DBPoiInfo> obj = null;
        try {
        	// Returns null rather than an empty list when the query throws.
        	obj = getDao().queryForAll();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return obj;
    }

	/**
	 * A null or empty list returns at once. Elements are cast to DBPoiInfo one by one inside the
	 * batch.
	 */
	public void updatePoiList(final List list) {
		if (list != null && list.size() > 0) {
			try {
				final Dao<DBPoiInfo, Long> dao = getDao();
	    		// All upserts run through one callBatchTasks call, and any exception from the
	    		// batch, a bad cast included, is logged by the broad catch below.
	    		dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Object club : list) {
                            dao.createOrUpdate((DBPoiInfo)club);
                        }
                        return null;
                    }
                });
			} catch (Exception e) {
				mLogger.exception(e);
			}
		}
	}

	public void clear() {
	    try {
	        Dao<DBPoiInfo, Long> dao = getDao();
            // Queries every row and deletes that collection, which empties the table as it stood
            // when queried.
            dao.delete(dao.queryForAll());
        } catch (SQLException e) {
            mLogger.exception(e);
        }
	}
}

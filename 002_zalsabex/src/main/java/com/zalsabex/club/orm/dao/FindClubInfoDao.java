/*
 * Keeps a local table of club search results keyed by integer club id, with single-row reads and
 * upserts plus list-level operations. updateClubList upserts a whole list inside one ORMLite batch
 * call, clear deletes every stored row and then drops the object cache, and removeClubList deletes
 * only the given rows. Each failure is logged and swallowed, so reads return null on error.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FindClubInfoDao extends BaseInfoDao<DBFindClubInfo, Integer> {
	
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public FindClubInfoDao(DatabaseHelper helper) {
        super(helper, DBFindClubInfo.class);
    }
    
    public DBFindClubInfo get(int clubId) {
    	DBFindClubInfo ret = null;
        try {
        	ret = getDao().queryForId(clubId);
        } catch (SQLException e) {
        	mLogger.exception(e);
        }
        return ret;
    }
    
    public void save(DBFindClubInfo clubInfo) {
        try {
        	getDao().createOrUpdate(clubInfo);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }
    
    public DBFindClubInfo getOrCreate(int clubId) {
    	DBFindClubInfo ret = null;
        try {
        	DBFindClubInfo clubInfo = new DBFindClubInfo();
        	clubInfo.setClubId(clubId);
        	// Returns the stored row when this club id already exists; otherwise it inserts a row
        	// holding only the id.
        	ret = getDao().createIfNotExists(clubInfo);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return ret;
	}

	public List<DBFindClubInfo> getAllClubs() {
		List<DBFindClubInfo> obj = null;
        try {
        	// Returns null, not an empty list, when the query throws.
        	obj = getDao().queryForAll();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return obj;
    }

	/**
	 * A null or empty list is skipped before the DAO is touched. The list is raw, so each element
	 * is cast to DBFindClubInfo inside the batch.
	 */
	public void updateClubList(final List list) {
		if (list != null && list.size() > 0) {
			try {
				final Dao<DBFindClubInfo, Integer> dao = getDao();
	    		// callBatchTasks runs every createOrUpdate in a single batch, so a long list is
	    		// not written one auto-committed row at a time.
	    		dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Object club : list) {
                            dao.createOrUpdate((DBFindClubInfo)club);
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
	        Dao<DBFindClubInfo, Integer> dao = getDao();
            // Loads every row and then deletes that collection, which removes all club rows
            // present at query time.
            dao.delete(dao.queryForAll());
            // Removes deleted instances from the cache so later reads by id do not return them.
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
	}

	public void removeClubList(List<DBFindClubInfo> list) {
	    try {
	    	Dao<DBFindClubInfo, Integer> dao = getDao();
            dao.delete(list);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }
}

/*
 * Stores club records in a local table keyed by integer club id, using an ORMLite DAO. Three bulk
 * writers each run in one callBatchTasks call but differ in effect. updateClubSimpInfo only
 * inserts missing clubs, updateClubList inserts or overwrites, and saveClubsInList only updates
 * rows that already exist. Errors are logged and turned into null or a silent return.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubInfoDao extends BaseInfoDao<DBClubInfo, Integer> {

    /**
     * Every catch in this class reports here, and then the method returns null or nothing.
     */
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	public ClubInfoDao(DatabaseHelper clubDatabase) {
		super(clubDatabase, DBClubInfo.class);
	}

	public DBClubInfo get(int clubid) {
		DBClubInfo clubInfo = null;
		try {
			clubInfo = getDao().queryForId(clubid);
		} catch (SQLException e) {
		    mLogger.exception(e);
		}

		return clubInfo;
	}
	
	public void save(DBClubInfo clubInfo) {
        try {
            getDao().createOrUpdate(clubInfo);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }


	public List<DBClubInfo> getALLClubs() {
		List<DBClubInfo> res = null;
		try {
			res = getDao().queryForAll();
		} catch (Exception e) {
		    mLogger.exception(e);
		}

		return res;
	}
	
	/**
	 * Returns the clubs whose ownerId column matches, or null on error.
	 */
	public List<DBClubInfo> getALLClubs(int ownerId) {
        List<DBClubInfo> res = null;
        try {
            res = getDao().queryForEq("ownerId", ownerId);
        } catch (Exception e) {
            mLogger.exception(e);
        }

        return res;
    }

	/**
	 * Builds a record holding only the club id. If a row with that id already exists,
	 * createIfNotExists returns the stored row untouched, otherwise it inserts the bare record.
	 */
	public DBClubInfo getOrCreate(int clubid) {
		DBClubInfo res = null;
		try {
			DBClubInfo clubInfo = new DBClubInfo();
			clubInfo.setClubId(clubid);
			res = getDao().createIfNotExists(clubInfo);
		} catch (SQLException e) {
		    mLogger.exception(e);
		}

		return res;
	}

	/**
	 * Uses createIfNotExists, so clubs already stored keep their current fields. Elements are cast
	 * to DBClubInfo, and a non-matching element ends the batch with a logged exception.
	 */
	public void updateClubSimpInfo(final List list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		try {
			final Dao<DBClubInfo, Integer> dao = getDao();
			Callable<Object> callable = new Callable<Object>() {
				public Object call() throws SQLException {
					for (Object object : list) {
						dao.createIfNotExists((DBClubInfo) object);
					}
					return null;
				}
			};

			dao.callBatchTasks(callable);

		} catch (SQLException e) {
		    mLogger.exception(e);
		} catch (Exception e) {
		    mLogger.exception(e);
		}
	}
	
	/**
	 * Unlike updateClubSimpInfo, createOrUpdate overwrites existing clubs with the list's values
	 * and also inserts new ones.
	 */
	public void updateClubList(final List list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        
        try {
            final Dao<DBClubInfo, Integer> dao =  getDao();
            
            Callable<Object> callable = new Callable<Object>() {
                public Object call() throws SQLException {
                    for (Object object : list) {
                        dao.createOrUpdate((DBClubInfo) object);
                    }
                    return null;
                }
                
            };
 
            dao.callBatchTasks(callable);
            
        } catch (Exception e) {
            mLogger.exception(e);
        }
    }
	
	
	/**
	 * update only changes rows already present, so a club missing from the table is not inserted.
	 * This method has no empty-list check.
	 */
	public void saveClubsInList(final List<DBClubInfo> list) {
		try {
			final Dao<DBClubInfo, Integer> dao = getDao();
			dao.callBatchTasks(new Callable<Void>() {
				public Void call() throws SQLException {
					for (DBClubInfo clubInfo : list) {
						dao.update(clubInfo);
					}
					return null;
				}
			});
		} catch (Exception e) {
		    mLogger.exception(e);
		}
	}
}

/*
 * Stores club records through an ORMLite DAO keyed by club id. The list methods differ in write
 * mode: updateClubSimpInfo only inserts clubs not yet stored, updateClubList inserts or
 * overwrites, and saveClubsInList only updates existing rows. Failures are logged and leave a null
 * result or no change.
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

public class ClubInfoDao extends BaseInfoDao<DBClubInfo,Integer> {

	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
	public ClubInfoDao(DatabaseHelper helper) {
		super(helper, DBClubInfo.class);
	}

	/**
	 * Returns null when no club has this id or when the query fails.
	 */
	public DBClubInfo get(int clubId) {
		DBClubInfo info = null;
		try {
			info = getDao().queryForId(clubId);
		}
		catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}
	
	public void save(DBClubInfo info) {
		try {
			getDao().createOrUpdate(info);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}

	public List<DBClubInfo> getALLClubs() {
		List<DBClubInfo> queryForAll;
		try {
			queryForAll = getDao().queryForAll();
		} catch (Exception e) {
			queryForAll = null;
			mLogger.exception(e);
		}
		return queryForAll;
	}
	
	/**
	 * Filters on the ownerId column, so only clubs owned by userId are returned.
	 */
	public List<DBClubInfo> getALLClubs(int userId) {
		List<DBClubInfo> queryForAll;
		try {
			queryForAll = getDao().queryForEq("ownerId", userId);
		} catch (Exception e) {
			queryForAll = null;
			mLogger.exception(e);
		}
		return queryForAll;
	}
	
	/**
	 * Returns the stored club when its id exists; otherwise it inserts a new one with only the id
	 * set.
	 */
	public DBClubInfo getOrCreate(int clubId) {
		DBClubInfo info = null;
		try {
			DBClubInfo r = new DBClubInfo();
			r.setClubId(clubId);
			info = getDao().createIfNotExists(r);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}


	/**
	 * Elements are cast to DBClubInfo. Clubs already stored keep their current values, because
	 * createIfNotExists does not overwrite.
	 */
	public void updateClubSimpInfo(final List clubSimpList) {
		if (clubSimpList == null || clubSimpList.size() <= 0) {
			return;
		}
		try {
			final Dao<DBClubInfo, Integer> dao = getDao();
			dao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws SQLException {
					for (Object obj: clubSimpList) {
						dao.createIfNotExists((DBClubInfo) obj);
					}
					return null;
				}
				
			});
		}
		catch (SQLException e){
			mLogger.exception(e);
		}	
		catch (Exception e) {
			mLogger.exception(e);
		}
	}


	public void updateClubList(final List clubList) {
		if (clubList == null || clubList.size() <= 0) {
			return;
		}
		try {
			final Dao<DBClubInfo, Integer> dao = getDao();
			dao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws SQLException {
					for (Object obj: clubList) {
						dao.createOrUpdate((DBClubInfo) obj);
					}
					return null;
				}
				
			});
		}
		catch (Exception e) {
			mLogger.exception(e);
		}	
	}

	/**
	 * update changes only rows already present, so clubs not yet stored are not inserted.
	 */
	public void saveClubsInList(final List<DBClubInfo> clubList) {
		try {
			final Dao<DBClubInfo, Integer> dao = getDao();
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws SQLException {
					for (DBClubInfo club: clubList) {
						dao.update(club);
					}
					return null;
				}
				
			});
			
		} catch (Exception e) {
			mLogger.exception(e);
		}
	}
}

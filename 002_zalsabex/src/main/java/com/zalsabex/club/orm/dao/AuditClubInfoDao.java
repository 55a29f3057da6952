/*
 * Wraps an ORMLite DAO for audit club records keyed by integer club id, giving lookups, single-row
 * updates, batch imports and an id listing. Every method catches the exception, hands it to the
 * shared logger and then returns null or nothing. Callers must therefore read null as failure or
 * absence, because no exception reaches them.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AuditClubInfoDao extends BaseInfoDao<DBAuditClubInfo, Integer> {
	/**
	 * Fetched once per instance from the ApiManager singleton; every catch block below reports
	 * through it.
	 */
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	public AuditClubInfoDao(DatabaseHelper databaseHelper) {
		super(databaseHelper, DBAuditClubInfo.class);
	}

	/**
	 * Returns null both when no row has this id and when the query throws.
	 */
	public DBAuditClubInfo get(int clubId) {
		DBAuditClubInfo clubInfo = null;
		try {
			clubInfo = getDao().queryForId(clubId);
		} catch (SQLException e) {
			mLogger.exception( e);
		}		
		return clubInfo;
	}

	/**
	 * Uses update, so only a row whose id is already stored changes; a record not yet in the table
	 * is not inserted.
	 */
	public void save(DBAuditClubInfo clubInfo) {
		try {
			getDao().update(clubInfo);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}

	public List<DBAuditClubInfo> getALLClubs() {
		List<DBAuditClubInfo> clubInfos = null;
		try {
			clubInfos = getDao().queryForAll();
		} catch (Exception e) {
			mLogger.exception(e);
		}
		return clubInfos;
	}
	
	/**
	 * Equality filter on the ownerId column: an empty list when the owner has none, null on
	 * failure.
	 */
	public List<DBAuditClubInfo> getALLClubs(int OwnerId) {
		List<DBAuditClubInfo> clubInfos = null;
		try {
			clubInfos = getDao().queryForEq("ownerId",OwnerId);
		} catch (Exception e) {
			mLogger.exception(e);
		}
		return clubInfos;
	}
	
	/**
	 * createIfNotExists hands back the stored row if the id exists, otherwise inserts and returns
	 * this blank record carrying only the id.
	 */
	public DBAuditClubInfo getOrCreate(int clubId) {
		DBAuditClubInfo clubInfo = null;
		try {
			DBAuditClubInfo newInfo = new DBAuditClubInfo();
			newInfo.setClubId(clubId);
			clubInfo = getDao().createIfNotExists(newInfo);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return clubInfo;
	}

	/**
	 * Inserts only missing ids inside one batch and leaves rows already stored untouched, unlike
	 * updateClubList. Elements are cast to DBAuditClubInfo, so any other type stops the batch with
	 * a logged exception.
	 */
	public void updateClubSimpInfo(final List list) {
		if(list == null || list.size() <= 0) {
			return;
		}
		try {
			final Dao<DBAuditClubInfo, Integer> dao = getDao();
			dao.callBatchTasks(new Callable<Object>() {

				@Override
				public Object call() throws Exception {
                    for (Object object : list) {
                        DBAuditClubInfo clubInfo = (DBAuditClubInfo) object;
                        dao.createIfNotExists(clubInfo);
                    }
					return null;
				}
			});
		} catch (SQLException e) {
			mLogger.exception(e);
		} catch (Exception e) {
			mLogger.exception(e);
		}

	}

	/**
	 * Same batch as updateClubSimpInfo but with createOrUpdate, so existing rows take the list's
	 * values.
	 */
	public void updateClubList(final List list) {
		if(list == null || list.size() <= 0) {
			return;
		}
		try {
			final Dao<DBAuditClubInfo, Integer> dao = getDao();
			dao.callBatchTasks(new Callable<Object>() {

				@Override
				public Object call() throws Exception {
                    for (Object object : list) {
                        DBAuditClubInfo clubInfo = (DBAuditClubInfo) object;
                        dao.createOrUpdate(clubInfo);
                    }
					return null;
				}
			});
		} catch (Exception e) {
			mLogger.exception(e);
		}
		
	}
	
	public List<Integer> getALLClubIds() {
		List<Integer> clubInfos = null;
		try {
			Dao<DBAuditClubInfo, Integer> auditClubDAO = getDao();
			GenericRawResults<String[]> rawResults = auditClubDAO.queryRaw("select clubid from bb_audit_club_info where state != 4" );
			clubInfos = new ArrayList<Integer>();
			for (String[] resultArray : rawResults) {
				clubInfos.add(Integer.valueOf(resultArray[0]));
			}
		} catch (Exception e) {
			mLogger.exception(e);
			clubInfos = null;
		}
		return clubInfos;
	}
}

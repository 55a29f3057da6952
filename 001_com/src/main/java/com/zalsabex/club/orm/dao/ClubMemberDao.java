/*
 * Stores club memberships through an ORMLite DAO whose string key DBClubMember derives from a club
 * id and a user id. Keyed lookups, removal and getOrCreate build a temporary DBClubMember just to
 * obtain that key. Bulk writes go through callBatchTasks. Every delete path clears the object
 * cache afterwards, so cached members do not outlive their rows.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubMemberDao extends BaseInfoDao<DBClubMember,String> {

	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
	public ClubMemberDao(DatabaseHelper helper) {
		super(helper, DBClubMember.class);
	}

	public DBClubMember get(String id) {
		DBClubMember info = null;
		try {
			info = getDao().queryForId(id);
		}
		catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}
	

	/**
	 * Builds a member only to compute its id. Returns null if the membership is absent or the
	 * query fails.
	 */
	public DBClubMember get(int clubId, int userId) {
		DBClubMember info = null;
		try {
			info = getDao().queryForId(new DBClubMember(clubId, userId).getId());
		}
		catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}
	
	public void save(DBClubMember info) {
		try {
			getDao().createOrUpdate(info);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}
	
	public List<DBClubMember> getMembersInClub(int clubId) {
		List<DBClubMember> queryForEq = null;
		try {
			queryForEq = getDao().queryForEq("clubId", clubId);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return queryForEq;
	}
	
	public List<DBClubMember> getClubsForMember(int userId){
		List<DBClubMember> queryForEq = null;
		try {
			// Ordered by status ascending, then type descending. An SQLException is swallowed
			// without logging, and the method returns null.
			queryForEq = getDao().queryBuilder().orderBy(DBClubMember.FIELD_STATUS, true).orderBy(DBClubMember.FIELD_TYPE, false).where().eq("userId", userId).query();
		} catch (SQLException e) {
		}
		return queryForEq;
	}
	
	/**
	 * Inserts a member with only club and user set when none exists. Returns null on SQL failure.
	 */
	private DBClubMember getOrCreate(int clubId, int userId) {
		DBClubMember member = null;
		try {
			DBClubMember r = new DBClubMember(clubId, userId);
			member = getDao().createIfNotExists(r);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return member;
	}

	
	public void updateFromClubMemberList(final List clubMembers) {
		if (clubMembers == null || clubMembers.size() <= 0) {
			return;
		}
		try {
			final Dao<DBClubMember, String> dao = getDao();
			dao.callBatchTasks(new Callable<DBClubMember>() {
				@Override
				public DBClubMember call() throws SQLException {
					for (Object obj: clubMembers) {
						dao.createOrUpdate((DBClubMember) obj);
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
	 * Deletes the listed members and clears the cache within one batch call. Empty or null input
	 * does nothing.
	 */
	public void removeFromClubMemberList(final List<DBClubMember> clubMemberList) {
		if (clubMemberList == null || clubMemberList.size() <= 0) {
			return;
		}
		try {
			final Dao<DBClubMember, String> dao = getDao();
			dao.callBatchTasks(new Callable<DBClubMember>() {
				@Override
				public DBClubMember call() throws SQLException {
					dao.delete(clubMemberList);
					dao.clearObjectCache();
					return null;
				}
				
			});
		}
		catch (Exception e) {
			mLogger.exception(e);
		}	
	}

	public void deleteMembers(final List<DBClubMember> list) {
		try {
			final Dao<DBClubMember, String> dao = getDao();
			dao.delete(list);
			dao.clearObjectCache();
		} catch (Exception e) {
			mLogger.exception(e);
		}
	}


	public void updateMembers(final List<DBClubMember> memberObjectList) {
		try {
			final Dao<DBClubMember, String> dao = getDao();
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws SQLException {
					for (DBClubMember object: memberObjectList) {
						dao.createOrUpdate(object);
					}
					return null;
				}
				
			});
		} catch (Exception e) {
			mLogger.exception(e);
		}
		
	}

	/**
	 * Creates the membership if needed, then writes only when type or opt differs from the stored
	 * value. Repeating a call with the same values causes no second write.
	 */
	public void addMember(int userId, int clubid, int type, int opt) {
		DBClubMember member = getOrCreate(clubid, userId);
		
		boolean hasChange = false;
		
		if (type != member.getType()) {
			member.setType(type);
			hasChange = true;
		}
		
		if (opt != member.getOpt()) {
			member.setOpt(opt);
			hasChange = true;
		}
		
		if (hasChange) {
			save(member);
		}
		
	}

	/**
	 * The cache is cleared even when no row matched the id.
	 */
	public void removeMember(int clubid, int userId) {
		try {
			Dao<DBClubMember, String> dao = getDao();
			dao.deleteById(new DBClubMember(clubid, userId).getId());
			dao.clearObjectCache();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		
	}

	/**
	 * Raw results come back as strings and are parsed to integers. No memberships gives an empty
	 * list, and an SQL failure gives null.
	 */
	public List<Integer> getClubIdsForMember(int userId) {
		List<Integer> idList;
		try {
			idList = new ArrayList<Integer>();
			String query = "select clubId from bb_club_members where userId = " + userId;
			GenericRawResults<String[]> results =
				getDao().queryRaw(query);
			for (String[] resultArray : results) {
				idList.add(Integer.valueOf(resultArray[0]));
			}
		} catch (SQLException e) {
			mLogger.exception(e);
			idList = null;
		}
		return idList;
	}

	
	
	/**
	 * Returns the newest additions first, then orders by status ascending and type descending
	 * within the same add time.
	 */
	public List<DBClubMember> getCheckIns(int clubId) {
		List<DBClubMember> list = null;
		try {
			// Keeps members added within the last 30 days: 30 * 24 * 60 * 60 = 2,592,000 seconds,
			// assuming TimeUtils.getCurrentSeconds() counts seconds.
			list = getDao().queryBuilder().orderBy(DBClubMember.FIELD_ADD_TIME, false).orderBy(DBClubMember.FIELD_STATUS, true).orderBy(DBClubMember.FIELD_TYPE, false).where().eq("clubId", clubId).and().ge(DBClubMember.FIELD_ADD_TIME,TimeUtils.getCurrentSeconds() - 30 * 24 * 60 * 60).query();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return list;
	}

	
}

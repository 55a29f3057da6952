/*
 * Stores club membership rows keyed by a string id that DBClubMember derives from clubId and
 * userId. Lookups and deletes by club and user therefore build a throwaway DBClubMember just to
 * get that id. getOrCreate inserts a blank membership when none exists, and addMember and
 * updateFromClubMemberList build on it before writing the changed fields. Bulk writes and deletes
 * run through callBatchTasks. Most errors are logged and become null or no action.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.protocol.ClubMember;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubMemberDao extends BaseInfoDao<DBClubMember, String> {

	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
			
	public ClubMemberDao(DatabaseHelper helper) {
		super(helper, DBClubMember.class);
	}

	public DBClubMember get(String id) {
		DBClubMember info = null;
		try {
			info = getDao().queryForId(id);
		} catch (SQLException ex) {
			mLogger.exception(ex);
		}
		return info;
	}

	public DBClubMember get(int clubId, int userId) {
		DBClubMember info = null;
		try {
			// Builds a DBClubMember only to compute its id from the pair, then loads by that id.
			// Returns null when the row is missing or on error.
			String member_id = new DBClubMember(clubId, userId).getId();
			info = getDao().queryForId(member_id);
		} catch (SQLException ex) {
			mLogger.exception(ex);
		}
		return info;
	}

	public void save(DBClubMember clubmember) {
		try {
			getDao().createOrUpdate(clubmember);
		} catch (SQLException ex) {
			mLogger.exception(ex);
		}
	}

	public List<DBClubMember> getMembersInClub(int clubId) {
		List<DBClubMember> obj = null;
		try {
			obj = getDao().queryForEq("clubId", clubId);
		} catch (SQLException ex) {
			mLogger.exception(ex);
		}
		return obj;
	}

	public List<DBClubMember> getClubsForMember(int userId) {
		List<DBClubMember> list = null;
		try {
			// Returns the user's memberships ordered by status ascending, then type descending, or
			// null on failure.
			list = getDao().queryBuilder()
					.orderBy(DBClubMember.FIELD_STATUS, true)
					.orderBy(DBClubMember.FIELD_TYPE, false).where()
					.eq("userId", userId).query();
		} catch (SQLException ex) {
		}
		return list;
	}

	private DBClubMember getOrCreate(int clubId, int userId) {
		DBClubMember clubmember = null;
		try {
			// Returns the existing row for the pair, or inserts a new one built by the
			// two-argument constructor. Returns null on failure.
			clubmember = new DBClubMember(clubId, userId);
			clubmember = getDao().createIfNotExists(clubmember);
		} catch (SQLException ex) {
			mLogger.exception(ex);
			clubmember = null;
		}
		return clubmember;
	}

	public void updateFromClubMemberList(final List<ClubMember> list) {
		// Null or empty input returns at once. In the batch, each incoming member is matched to
		// its stored row (created if absent), updated from the protocol object and written back.
		// An exception ends the batch and is logged.
		if (list == null || list.size() <= 0)
			return;

		try {
			final Dao<DBClubMember, String> dao = getDao();
			dao.callBatchTasks(new Callable<java.lang.Object>() {
				public Object call() throws Exception {
					for (ClubMember member : list) {
						DBClubMember bpmember = getOrCreate(member.getClubid(), member.getUserid());
						bpmember.updateFrom(member);
						dao.createOrUpdate(bpmember);
					}
					return null;
				}
			});
		} catch (Exception ex) {
			mLogger.exception(ex);
		}
	}

	public void removeFromClubMemberList(final List<DBClubMember> list) {
		if (list == null || list.size() <= 0)
			return;
		try {
			final Dao<DBClubMember, String> dao = getDao();
			// Deletes each given row inside a single batch.
			dao.callBatchTasks(new Callable<java.lang.Object>() {
				public Object call() throws Exception {
					for (DBClubMember bpmember : list) {
						dao.delete(bpmember);
					}
					return null;
				}
			});
		} catch (Exception ex) {
			mLogger.exception(ex);
		}
	}

	public void deleteMembers(List<DBClubMember> list) {
		try {
			Dao<DBClubMember, String> dao = getDao();
			// Deletes the listed rows in one call, then clears the object cache so later lookups
			// do not return them.
			dao.delete(list);
			dao.clearObjectCache();
		}
		catch (Exception ex) {
			mLogger.exception(ex);
		}
	}

	public void updateMembers(final List<DBClubMember> list) {
		try {
			final Dao<DBClubMember, String> dao = getDao();
			// Updates the listed rows inside one batch using update, which only changes rows that
			// are already stored.
			dao.callBatchTasks(new Callable<java.lang.Object>() {
				public Object call() throws Exception {
					for (DBClubMember bpmember : list) {
						dao.update(bpmember);
					}
					return null;
				}
			});
		} catch (Exception ex) {
			mLogger.exception(ex);
		}
	}

	public void addMember(int userId, int clubId, int type, int action) {
		boolean needUpdate = false;
		// Loads or creates the membership, then saves only when type or opt differs. Repeating the
		// same call therefore does not write again.
		DBClubMember origMember = this.getOrCreate(clubId, userId);
		if (type != origMember.getType()) {
			origMember.setType(type);
			needUpdate = true;
		}

		if (action != origMember.getOpt()) {
			origMember.setOpt(action);
			needUpdate = true;
		}
		if (needUpdate)
			save(origMember);
	}

	public void removeMember(int clubId, int userId) {
		try {
			Dao<DBClubMember, String> dao = getDao();
			dao.deleteById(new DBClubMember(clubId, userId).getId());
			dao.clearObjectCache();
		} catch (SQLException ex) {
			mLogger.exception(ex);
		}
	}

	public List<Integer> getClubIdsForMember(int userId) {
		List<Integer> idsList = null;
		try {
			idsList = new ArrayList<Integer>();
			// Reads clubId with raw SQL on bb_club_members and parses the first column of each row
			// as an integer. Returns an empty list when the user has no clubs and null on failure.
			GenericRawResults<String[]> rawResults =
					getDao().queryRaw("select clubId from bb_club_members where userId = " + userId);
			for (String[] row: rawResults) {
				idsList.add(Integer.valueOf(row[0]));
			}
		} catch (SQLException ex) {
			mLogger.exception(ex);
			idsList = null;
		}
		return idsList;
	}

	public List<DBClubMember> getCheckIns(int clubId) {
		List<DBClubMember> obj = null;
		try {
			// 30 days in seconds
			int DAYS_30 = 2592000;
			// Returns members of the club whose add time is at least now minus 30 days; for
			// example, now 3,000,000 keeps add times from 408,000 on. Newest additions come first,
			// then status ascending and type descending.
			obj = getDao().queryBuilder()
					.orderBy(DBClubMember.FIELD_ADD_TIME, false)
					.orderBy(DBClubMember.FIELD_STATUS, true)
					.orderBy(DBClubMember.FIELD_TYPE, false)
					.where()
					.eq("clubId", clubId).and()
					.ge(DBClubMember.FIELD_ADD_TIME, TimeUtil.now() - DAYS_30)
					.query();
		} catch (SQLException ex) {
			mLogger.exception(ex);
		}
		return obj;
	}
}

/*
 * Persists club chat messages through an ORMLite DAO and answers the paging, counting and lookup
 * queries built on them. Removal is a soft delete: remove and the markAsDelete methods set state
 * to 9, most reads filter that state out, and delete() later purges those rows for good. Whisper
 * messages are also written to a second DAO from the user database, alongside the chat row.
 * Display order is the main sort key for history, with createTime breaking ties.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class ClubChatInfoDao extends BaseInfoDao<DBClubChatInfo,Long> {

	private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();	
	
	public ClubChatInfoDao(DatabaseHelper helper) {
		super(helper, DBClubChatInfo.class);
	}

	/**
	 * Looks up by primary key, but returns null when no row exists, when the row is in state 9, or
	 * when the query fails.
	 */
	public DBClubChatInfo get(long id) {
		DBClubChatInfo info = null;
		try {
			info = getDao().queryBuilder().where().idEq(id).and().ne("state", 9).queryForFirst();
		}
		catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}
	
	public void save(DBClubChatInfo info) {
		try {
			// A display order of -1 means none is set yet, so the next value from
			// BTClubChatManager is assigned before the write.
			if (info.getDisplayOrder() == -1) {
				info.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
			}
			getDao().createOrUpdate(info);
			
			// type 1 is a whisper message
			if (info.getType() == 1) {
				UserDatabase.getInstance().dbHelper.getWhisperInfoDao().createOrUpdate(info.getWhisperInfo());
			}
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}

	/**
	 * Writes every message inside one callBatchTasks call. Unlike the single save, it never
	 * assigns a display order, so each row keeps the value it carries. An SQLException stops the
	 * loop and is logged by the outer catch.
	 */
	public void save(final List<DBClubChatInfo> list) {
		try {
			final Dao<DBClubChatInfo, Long> dao = getDao();
			final Dao<BBWhisperInfo, String> whisperInfoDao = UserDatabase.getInstance().dbHelper.getWhisperInfoDao();
			dao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws SQLException {
					for (DBClubChatInfo info: list) {
						dao.createOrUpdate(info);
						
						if (info.getType() == 1) {
							whisperInfoDao.createOrUpdate(info.getWhisperInfo());
						}
					}
					return null;
				}
				
			});
		}
		catch (Exception e) {
			Logger.exception(e);
		}
	}

	/**
	 * Sets state to 9 only on a row not already in that state. The result is 1 for a live row and
	 * 0 when the id is missing or already removed.
	 */
	public int remove(Long id) {
		int rowsUpdated = 0;
		try {
			
			UpdateBuilder<DBClubChatInfo, Long> updateBuilder = getDao().updateBuilder();
			updateBuilder.where().not().eq("state", 9).and().idEq(id);
			updateBuilder.updateColumnValue("state", 9);
			rowsUpdated = updateBuilder.update();
			
			clearCache();
			
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return rowsUpdated;
	}

	/**
	 * Delegates to remove(id), so removeFromDb makes no difference to the outcome.
	 */
	public int remove(Long id, boolean removeFromDb) {
		return remove(id);
	}

	/**
	 * createIfNotExists returns the stored row when one with r's id exists, and otherwise inserts
	 * r and returns it. The result is null on SQL failure.
	 */
	public DBClubChatInfo getOrCreate(Long msgid) {
		DBClubChatInfo info = null;
		try {
			DBClubChatInfo r = new DBClubChatInfo();
			r.setMsgid(msgid);
			info = getDao().createIfNotExists(r);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}
	
	public List<DBClubChatInfo> getAllChats(int clubId) {
		List<DBClubChatInfo> list = null;
		try {
			list = getDao().queryBuilder().where().eq("clubid", clubId).and().ne("state", 9).query();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return list;
	}
	
	/**
	 * Returns null when the lookup failed and an empty set when nothing matched. Rows in state 9
	 * are included, because getList does not filter on state.
	 */
	public Set<Long> getMsgIds(List<Long> preMsgIdList) {
		List<DBClubChatInfo> preMsgInfoList = getList(preMsgIdList);
		if (preMsgInfoList == null) {
			return null;
		}
		Set<Long> ret = new HashSet<Long>();
		for (DBClubChatInfo info: preMsgInfoList) {
			ret.add(info.getMsgid());
		}
		return ret;
	}
	
	public List<DBClubChatInfo> getList(List<Long> preMsgIdList) {
		List<DBClubChatInfo> infoList;
		try {			
			infoList = getDao().queryBuilder().where().in("msgid", preMsgIdList).query();
		} catch (SQLException e) {
			Logger.exception(e);
			infoList = null;
		}
		return infoList;
	}

	/**
	 * Pages backwards through history, newest first, returning at most limit rows. A fromId of -1
	 * skips the sender filter. A displayOrder of -1 fetches the newest page. A displayOrder of 0
	 * fetches rows whose display_order is 0 and whose createTime is below the given one. Any other
	 * value fetches rows strictly below it: displayOrder 120 with limit 20 returns up to 20 rows
	 * from 119 downward.
	 */
	public List<DBClubChatInfo> queryMoreChatHistory(int clubId, int fromId, int displayOrder, long createTime, int limit) {
		List<DBClubChatInfo> list = null;
		try {
			

			Where<DBClubChatInfo, Long> queryBuilder = getDao().queryBuilder().limit(Long.valueOf(limit)).orderBy("display_order", false).orderBy("createTime", false).where().eq("clubid", clubId).and().ne("state", 9);
			if (fromId != -1) {
				queryBuilder.and().eq("fromId", fromId);
			}
			
			if (displayOrder == -1) {
				list = queryBuilder.query();
			}
			else if (displayOrder == 0) {
				list = queryBuilder.and().eq("display_order", displayOrder).and().lt("createTime", createTime).query();
			}
			else {
				list = queryBuilder.and().lt("display_order", displayOrder).query();		
			}
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return list;
	}

	public List<DBClubChatInfo> queryMoreChatHistory(int clubId, int displayOrder, long createTime, int limit) {
		return queryMoreChatHistory(clubId, -1, displayOrder, createTime, limit);
	}

	public List<DBClubChatInfo> queryRecentSendingClubChatItems(){
		List<DBClubChatInfo> list = null;
		try {
			List<Integer> state = new ArrayList<Integer>(1);
			state.add(0);
			list = getDao().queryBuilder().where().in("state", state).and().ne("state", 9).query();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return list;
	}
	
	/**
	 * Fetches by id first, then checks the club and deletion in Java. A row from another club, one
	 * reported deleted, or a failed query all yield null.
	 */
	public DBClubChatInfo queryClubChatItem(int clubId, long clubChatId){
		DBClubChatInfo info= null;
		try {
			info = getDao().queryForId(clubChatId);
			if (info == null) {
				return null;
			}
			
			if (info.getClubid() == clubId && !info.isDeleted()) {
				return info;
			}
			info = null;
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;	
	}

	/**
	 * Soft-deletes every message of one club. The object cache is cleared only when rows changed,
	 * so that cached objects with the old state are not handed out later.
	 */
	public void markAsDelete(int clubId) {
		try {
			UpdateBuilder<DBClubChatInfo, Long> updateBuilder = getDao().updateBuilder();
			updateBuilder.where().eq("clubid", clubId);
			updateBuilder.updateColumnValue("state", 9);
			int rowUpdated = updateBuilder.update();
			if (rowUpdated > 0) {
				getDao().clearObjectCache();
			}
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}
	
	/**
	 * With no where clause, every row in every club is set to state 9.
	 */
	public void markAsDeleteForAllClubs() {
		try {
			final Dao<DBClubChatInfo, Long> dao = getDao();
			UpdateBuilder<DBClubChatInfo, Long> updateBuilder = dao.updateBuilder();
			updateBuilder.updateColumnValue("state", 9);
			int rowUpdated = updateBuilder.update();
			if (rowUpdated > 0) {
				dao.clearObjectCache();
			}
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}

	/**
	 * Physically removes the rows that were earlier soft-deleted (state 9) and leaves live rows
	 * untouched.
	 */
	public void delete() {
		try {
			final Dao<DBClubChatInfo, Long> dao = getDao();
			DeleteBuilder<DBClubChatInfo, Long> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("state", 9);
			if (deleteBuilder.delete() > 0) {
				dao.clearObjectCache();
			}
		} catch (SQLException e) {
			mLogger.exception(e);
		}
	}

	/**
	 * Image messages are those tagged img or img.r. Rows in state 9 or 8 are skipped, and results
	 * come newest first.
	 */
	public List<DBClubChatInfo> queryAllImages(int clubId) {
		List<DBClubChatInfo> list = null;
		try {
			Where<DBClubChatInfo, Long> where = getDao().queryBuilder().orderBy("display_order", false).orderBy("createTime", false).where();
			where.or(where.eq("metatag","img"), where.eq("metatag","img.r")).and().eq("clubid", clubId).and().ne("state", 9).and().ne("state", 8);
			list = where.query();
		
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return list;
	}

	/*
	 * get lastest club chat message if exists
	 * return null if not exists
	 */
	public DBClubChatInfo queryLast(int clubId) {
		DBClubChatInfo info = null;
		try {
			// Sorting both keys in descending order makes the first row the latest one.
			info = getDao().queryBuilder().orderBy("display_order", false).orderBy("createTime", false).where().eq("clubid", clubId).and().ne("state", 9).queryForFirst();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return info;
	}

	public boolean isExists(long msgId) {
		boolean ret = false;
		try {
			ret = getDao().idExists(msgId);
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return ret;
	}

	public int getMessageCountInTime(int clubId, int time) {
		int ret = 0;
		try {
			// time is a window in the same units as TimeUtils.getCurrentSeconds(); every matching row is loaded
			// only to count it.
			ret = getDao().queryBuilder().where().eq("clubid", clubId).and().gt("timestamp", TimeUtils.getCurrentSeconds() - time).and().ne("state", 9).query().size();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return ret;
	}
	/**
	 * Counts messages across all clubs within the window, leaving out rows with fromId 0 and
	 * removed rows. For example, with current seconds 1000 and time 60, it counts timestamps above
	 * 940.
	 */
	public int getMessageCountInTime(int time) {
		int ret = 0;
		try {
			ret = getDao().queryBuilder().where().gt("timestamp", TimeUtils.getCurrentSeconds() - time).and().ne("fromId", 0).and().ne("state", 9).query().size();
		} catch (SQLException e) {
			mLogger.exception(e);
		}
		return ret;
	}

	public int getMaxDisplayOrder() {
		int ret = 0;
		try {
			// The raw SQL names the table directly, and removed rows are left out of the maximum.
			// Any SQL failure leaves the result at 0.
			String rowQuery = "select MAX(display_order) from bb_club_chat_info where state <> 9";
			ret = (int)getDao().queryRawValue(rowQuery);
		}
		catch (SQLException e) {
			Logger.exception(e);
		}
		return ret;
	}
	
	
	
}

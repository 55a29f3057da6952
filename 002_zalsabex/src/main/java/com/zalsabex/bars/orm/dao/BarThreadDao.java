/*
 * Reads and writes thread rows keyed by thread id through the ORMLite DAO from getDao. Single
 * reads and writes catch and log SQLException and then return null or do nothing. List reads come
 * in two forms. One issues a queryForId per id inside callBatchTasks. The other uses a single IN
 * query on thread_id. logicDelete and the batch write both go through save, which uses
 * createOrUpdate.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadDao extends BarBaseDao<DBBarThreadInfo, Long> {

	public BarThreadDao(DatabaseHelper helper) {
		super(helper, DBBarThreadInfo.class);
	}

	public DBBarThreadInfo get(long threadId) {
		try {
			Dao<DBBarThreadInfo, Long> dao = getDao();
			return dao.queryForId(threadId);
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}
	
	/**
	 * One queryForId per id inside a batch. Ids with no row are absent from the map, and any
	 * exception raised in the batch makes the returned map null.
	 */
	public HashMap<Long, DBBarThreadInfo> get(final List<Long> threadIdList) {
		HashMap<Long, DBBarThreadInfo> map = null;

		try {
			final Dao<DBBarThreadInfo, Long> dao = getDao();

			final HashMap<Long, DBBarThreadInfo> res = new HashMap<Long, DBBarThreadInfo>();
			map = res;

			dao.callBatchTasks(new Callable<Object>() {

				@Override
				public Object call() throws Exception {
					Iterator<Long> iter = threadIdList.iterator();

					while (iter.hasNext()) {
						Long threadId = iter.next();
						DBBarThreadInfo info = dao.queryForId(threadId);
						if (info != null) {
							res.put(threadId, info);
						}
					}
					return null;
				}
			});
		} catch (Exception se) {
			Logger.logException(se);
			map = null;
		}

		return map;
	}

	public DBBarThreadInfo getOrCreate(long threadId) {
		try {
			DBBarThreadInfo info = new DBBarThreadInfo(threadId);
			Dao<DBBarThreadInfo, Long> dao = getDao();
			// createIfNotExists returns the already stored row when the id exists, otherwise it
			// inserts and returns the new object built from threadId.
			return dao.createIfNotExists(info);
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}

	public void createOrUpdateThreads(final List<DBBarThreadInfo> threadList) {

		if (threadList != null && threadList.size() != 0) {
			try {

				Dao<DBBarThreadInfo, Long> dao = getDao();

				// Each element is written through save, which logs and swallows its own
				// SQLException, so a failing row does not abort the remaining ones.
				dao.callBatchTasks(new Callable<Object>() {

					@Override
					public Object call() throws Exception {
						Iterator<DBBarThreadInfo> iter = threadList.iterator();
						while (iter.hasNext()) {
							DBBarThreadInfo info = iter.next();
							// The id column is the server's thread id, so repeated syncs update the
							// same row.
							save(info);
						}
						return null;
					}
				});
			} catch (Exception se) {
				Logger.logException(se);
			}
		}
	}

	public List<DBBarThreadInfo> getThreadList(List<Long> threadIdList) {
		List<DBBarThreadInfo> result = null;
		try {
			Dao<DBBarThreadInfo, Long> dao = getDao();
			// A single IN query. The rows come back in no order tied to threadIdList, and ids
			// without a row are absent.
			result = dao.queryBuilder().where().in("thread_id", threadIdList).query();

		} catch (SQLException se) {
			Logger.logException(se);

		}

		return result;
	}
	
	
	public HashMap<Long, DBBarThreadInfo> getThreadsHash(Collection<Long> threadIds) {
		HashMap<Long, DBBarThreadInfo> result = null;
		
		// Unlike get(List), a null or empty collection gives null rather than an empty map.
		if (threadIds == null || threadIds.size() <= 0) {
			return result;
		}
		
		try {
			Dao<DBBarThreadInfo, Long> dao = getDao();
			
			result = new HashMap<Long, DBBarThreadInfo>();
			
			List<DBBarThreadInfo> tList = dao.queryBuilder().where().in("thread_id", threadIds).query();
			for (DBBarThreadInfo ti : tList) {
				// Keys come from each row's own getThreadId, not from the input collection.
				result.put(ti.getThreadId(), ti);
			}
		} catch (Exception e) {
			Logger.logException(e);
			result = null;
		}
		
		return result;
	}
	
	
	

	/**
	 * Marks the stored thread deleted; the row stays. A thread that is not stored is left alone.
	 */
	public void logicDelete(long threadId) {
		DBBarThreadInfo info = get(threadId);
		if (info != null) {
			info.setStatusDeleted();
			save(info);
		}
	}

	/**
	 * createOrUpdate inserts when the id is new and updates the existing row otherwise.
	 */
	public void save(DBBarThreadInfo info) {
		try {
			Dao<DBBarThreadInfo, Long> dao = getDao();
			dao.createOrUpdate(info);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}

	//得到喜欢状态为默认值的帖子列表
	public List<DBBarThreadInfo> getThreadLikeDefaultList(List<Long> list) {
		List<DBBarThreadInfo> result = null;
		if (list == null || list.isEmpty()) {
			return result;
		}
		
		try {
			Dao<DBBarThreadInfo, Long> dao = getDao();
			// Keeps only threads among the given ids whose liked column still holds LIKE_DEFAULT.
			// A null or empty list returns null before any query.
			result = dao.queryBuilder().where().eq(DBBarThreadInfo.FIELD_NAME_LIKED, DBBarThreadInfo.LIKE_DEFAULT)
					.and().in("thread_id", list).query();

		} catch (SQLException se) {
			Logger.logException(se);

		}
		return result;
	}

}

/*
 * Stores and reads forum post rows through the ORMLite DAO that the base class returns from
 * getDao. Each method catches the database exception and logs it. Instead of throwing, it then
 * returns null, leaves the table unchanged or gives a null map. Batch writes and list lookups run
 * inside callBatchTasks. The list lookup hands its per-id work to BarPostQueryTask, which fills
 * the map this class creates.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class BarPostDao extends BarBaseDao<DBBarPostInfo, Long> {

	public BarPostDao(DatabaseHelper helper) {
		super(helper, DBBarPostInfo.class);
	}

	public void save(DBBarPostInfo info) {
		try {
			Dao<DBBarPostInfo, Long> dao = getDao();
			dao.createOrUpdate(info);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}

	/**
	 * Soft delete: the row stays and only its status changes, and an id with no stored row does
	 * nothing.
	 */
	public void logicDelete(long postId) {
		try {
			Dao<DBBarPostInfo, Long> dao = getDao();
			DBBarPostInfo info = dao.queryForId(postId);
			if (info != null) {
				info.setStatusDeleted();
				dao.update(info);
			}
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}

	/**
	 * Removes the row itself, unlike logicDelete.
	 */
	public void physicalDelete(long postId) {
		try {
			Dao<DBBarPostInfo, Long> dao = getDao();
			dao.deleteById(postId);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}

	// 获取指定id的帖子
	public DBBarPostInfo get(long postId) {
		try {
			Dao<DBBarPostInfo, Long> dao = getDao();
			return dao.queryForId(postId);
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}

	// 获取第一楼
	public DBBarPostInfo getFirstFloor(long threadId) {
		try {
			Dao<DBBarPostInfo, Long> dao = getDao();
			// Matches the row of that thread whose index column is 1, and queryForFirst yields
			// null when there is none.
			return dao.queryBuilder().where().eq("thread_id", threadId).and().eq("index", 1).queryForFirst();
			
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}

	public DBBarPostInfo getOrCreate(long postId) {
		try {
			DBBarPostInfo info = new DBBarPostInfo(postId);
			Dao<DBBarPostInfo, Long> dao = getDao();
			// createIfNotExists returns the stored row when the id already exists, so the object
			// built from postId is inserted only for an unknown id.
			return dao.createIfNotExists(info);
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}

	public HashMap<Long, DBBarPostInfo> get(List<Long> postIdList) {
		HashMap<Long, DBBarPostInfo> hm = null;

		// A null or empty list gives an empty map, while an exception during the batch gives null;
		// ids with no row are simply absent from the map.
		if (postIdList != null && postIdList.size() > 0) {
			hm = new HashMap<Long, DBBarPostInfo>();
			try {
				Dao<DBBarPostInfo, Long> dao = getDao();

				dao.callBatchTasks(new BarPostQueryTask(this, postIdList, dao, hm));
			} catch (Exception se) {
				Logger.logException(se);
				hm = null;
			}
		} else {
			hm = new HashMap<Long, DBBarPostInfo>();
		}

		return hm;
	}

	public void createOrUpdate(final List<DBBarPostInfo> postList) {
		if (postList != null && postList.size() > 0) {
			try {
				Dao<DBBarPostInfo, Long> dao = getDao();

				// Each element goes through save, which logs and swallows its own SQLException, so
				// one failing row does not stop the rest of the batch.
				dao.callBatchTasks(new Callable<Object>() {

					@Override
					public Object call() throws Exception {

						Iterator<DBBarPostInfo> iterator = postList.iterator();
						while (iterator.hasNext()) {
							DBBarPostInfo info = iterator.next();
							// The id column is the server's post id, so createOrUpdate matches the
							// existing row instead of inserting a duplicate.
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

}

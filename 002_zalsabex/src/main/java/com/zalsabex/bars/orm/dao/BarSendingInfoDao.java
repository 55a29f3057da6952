/*
 * Persists send records for outgoing posts and answers two queries over them: records with status
 * 2 and records with status 1. Both queries are limited to the command codes 32, 48 and 50. Single
 * lookups and deletes go by id. Database errors are logged and yield null or leave the table
 * unchanged.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class BarSendingInfoDao extends BarBaseDao<DBBarSendingInfo, Long> {

	public BarSendingInfoDao(DatabaseHelper helper) {
		super(helper, DBBarSendingInfo.class);
	}

	public void save(DBBarSendingInfo info) {
		try {
			Dao<DBBarSendingInfo, Long> dao = getDao();
			dao.createOrUpdate(info);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}


	// 获取指定id的
	public DBBarSendingInfo get(long postId) {
		try {
			Dao<DBBarSendingInfo, Long> dao = getDao();
			return dao.queryForId(postId);
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}

	// 获取发帖所有出错信息
	public List<DBBarSendingInfo> getAllThreadPostError() {
		try {
			
			// Only records whose command is one of these three codes are returned.
			Integer[] cmds  = {32, 48, 50};
			Dao<DBBarSendingInfo, Long> dao = getDao();
			// Oldest first by add_time.
			return dao.queryBuilder().orderBy("add_time", true).where()
					.eq("status", 2).and()
					.in("command", Arrays.asList(cmds)).query();
		} catch (SQLException se) {
			Logger.logException(se);
		}

		return null;
	}
	
	// 获取发帖正在发中信息
	public List<DBBarSendingInfo> getAllThreadPostSending() {
		try {
			Integer[] cmds  = {32, 48, 50};
			Dao<DBBarSendingInfo, Long> dao = getDao();
			// Newest first by add_time, the reverse of the order in the status 2 query.
			return dao.queryBuilder().orderBy("add_time", false).where()
					.eq("status", 1).and()
					.in("command", Arrays.asList(cmds)).query();

		} catch (SQLException se) {
			Logger.logException(se);
		}
		return null;
	}

	public void delete(long layerId) {
		try {
			Dao<DBBarSendingInfo, Long> dao = getDao();
			dao.deleteById(layerId);
		} catch (SQLException se) {
			Logger.logException(se);
		}

	}

	/**
	 * Deletes by each record's request id inside one batch. delete(long) logs its own
	 * SQLException, so a row that fails to delete does not end the loop.
	 */
	public void delete(final List<DBBarSendingInfo> infoList) {
		try {
			Dao<DBBarSendingInfo, Long> dao = getDao();

			dao.callBatchTasks(new Callable<Object>() {

				@Override
				public Object call() throws Exception {
					DBBarSendingInfo info;
					Iterator<DBBarSendingInfo> iter = infoList.iterator();
					while (iter.hasNext()) {
						info = iter.next();
						delete(info.getRequestId());
					}
					return null;
				}
			});
		} catch (Exception se) {
			Logger.logException(se);
		}
	}

}

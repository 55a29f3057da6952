/*
 * Keeps an ordered list of recommended bars. deleteAll empties the table, and
 * createOrUpdateBarRecommend writes a list with ranks taken from its order. getAll reads the rows
 * back sorted by that rank. Failures are logged, not thrown.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class BarRecommendedDao extends BarBaseDao<DBBarRecommended, Integer> {
	public BarRecommendedDao(DatabaseHelper helper) {
		super(helper, DBBarRecommended.class);
	}

	public void deleteAll() {
		try {
			Dao<DBBarRecommended, Integer> dao = getDao();
			ConnectionSource connectionSource = dao.getConnectionSource();

			TableUtils.clearTable(connectionSource, DBBarRecommended.class);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}

	public void createOrUpdateBarRecommend(final List<DBBarRecommended> result) {
		try {
			Dao<DBBarRecommended, Integer> dao = getDao();

			dao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					Iterator<DBBarRecommended> iterator = result.iterator();

					// Rank is the list position starting at 0, so for a list of three the ranks
					// are 0, 1 and 2, and getAll gives the rows back in the order they were passed
					// in.
					int rank = 0;
					while (iterator.hasNext()) {
						DBBarRecommended barObj = iterator.next();
						barObj.setRank(rank++);
						barObj.save();
					}

					return null;
				}
			});
		} catch (Exception se) {
			Logger.logException(se);
		}
	}

	public List<DBBarRecommended> getAll() {
		List<DBBarRecommended> result = null;
		try {
			Dao<DBBarRecommended, Integer> dao = getDao();

			// Ascending rank; the result stays null if the query fails.
			result = dao.queryBuilder().orderBy("rank", true).query();

		} catch (SQLException se) {
			Logger.logException(se);
		}

		return result;
	}
}

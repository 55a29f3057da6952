/*
 * Runs under callBatchTasks for BarPostDao. It looks up each id in postIds with queryForId and
 * puts every row found into the shared result map, keyed by that id. Ids with no stored row are
 * skipped.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.j256.ormlite.dao.Dao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class BarPostQueryTask implements Callable<Object> {
	final Dao	dao;

	final HashMap		result;

	final BarPostDao barPostDao;
	final List			postIds;

	BarPostQueryTask(final BarPostDao barPostDao, final List postIds, final Dao dao, final HashMap result) {
		this.barPostDao = barPostDao;
		this.postIds = postIds;
		this.dao = dao;
		this.result = result;
	}

	@Override
	public Object call() throws Exception {
		Iterator<Long> iterator = postIds.iterator();
		while (iterator.hasNext()) {
			Long id = iterator.next();

			DBBarPostInfo info = (DBBarPostInfo) dao.queryForId(id);

			if (info != null) {
				result.put(id, info);
			}
		}

		return null;
	}

}

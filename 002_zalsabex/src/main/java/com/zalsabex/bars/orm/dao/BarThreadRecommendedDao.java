/*
 * Keeps a ranked list of recommended entries and picks a limited set from it.
 * createOrUpdateThreadRecommend writes ranks from list order. getHighestRank reads rows with rank
 * 0 or more in rank order and trims them to maxCount. When several rows tie at the cut-off rank,
 * they are shuffled, and those whose thread id is not in joinedBarIds are preferred for the
 * remaining slots.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadRecommendedDao  extends BarBaseDao<DBBarThreadRecommended, Integer> {
	public BarThreadRecommendedDao(DatabaseHelper helper) {
		super(helper, DBBarThreadRecommended.class);
	}

	public void deleteAll() {
		try {
			Dao<DBBarThreadRecommended, Integer> dao = getDao();
			ConnectionSource connectionSource = dao.getConnectionSource();
			
			TableUtils.clearTable(connectionSource, DBBarThreadRecommended.class);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}
	
	public void createOrUpdateThreadRecommend(final List<DBBarThreadRecommended> result) {
		try {
			Dao<DBBarThreadRecommended, Integer> dao = getDao();
			
			dao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					Iterator<DBBarThreadRecommended> iterator = result.iterator();
					
					int rank = 0;
					while (iterator.hasNext()) {
						DBBarThreadRecommended info = iterator.next();
						// Rank starts at 0, and getHighestRank keeps every rank from 0 up.
						info.setRank(rank++);
						info.save();
					}
					
					return null;
				}
			});
		} catch (Exception se) {
			Logger.logException(se);
		}
	}
	
	public List<DBBarThreadRecommended> getAll() {
		List<DBBarThreadRecommended> result = null;
		try {
			Dao<DBBarThreadRecommended, Integer> dao = getDao();
			
			// Unsorted, unlike the rank-ordered read in getHighestRank.
			result = dao.queryForAll();	
			
		} catch (SQLException se) {
			Logger.logException(se);
		}
		
		return result;
	}
	
	public void save(DBBarThreadRecommended info) {
		try {
			Dao<DBBarThreadRecommended, Integer> dao = getDao();
			
			dao.createOrUpdate(info);
		} catch (SQLException se) {
			Logger.logException(se);
		}
	}
	
	public List<DBBarThreadRecommended> getHighestRank(int maxCount, HashSet<Long> joinedBarIds) {
		List<DBBarThreadRecommended> result = null;
		
		try {
			Dao<DBBarThreadRecommended, Integer> dao = getDao();
			
			result = dao.queryBuilder().orderBy("rank", true).where().ge("rank", 0).query();
			// With maxCount or fewer rows, the sorted list is returned unchanged.
			if (result.size() > maxCount) { //优先选出最顶层的MAXCOUNT项, 上限内加入自己未加入的BAR
				// Rank of the last row that fits. For example, maxCount 3 with ranks 0,1,2,2,2,5
				// gives 2, so the rows ranked 0 and 1 are kept for sure and the three rank-2 rows
				// compete for the one slot left.
				int lowestCutHighRank = result.get(maxCount - 1).getRank(); //截断上限外最高的分值
				DBBarThreadRecommended dbbtr;
				List<DBBarThreadRecommended> y = new ArrayList<DBBarThreadRecommended>(maxCount); //确定保留的
				List<DBBarThreadRecommended> x = new ArrayList<DBBarThreadRecommended>(); //与截断分值相同的候选
				
				for (Iterator<DBBarThreadRecommended> iter = result.iterator(); iter.hasNext(); ) { //得到y和x
					dbbtr = iter.next();
					
					if (dbbtr.getRank() < lowestCutHighRank) { //只保留上限内得分高的
						y.add(dbbtr);
					} else if (dbbtr.getRank() == lowestCutHighRank) { //截断上限边缘的随机
						x.add(dbbtr);	
					} else {
						// The list is sorted ascending, so the first rank above the cut-off ends
						// the scan.
						break; //排名在截断值之后的忽略
					}
				}
				//从x随机回填到y，直至达到上限
				Collections.shuffle(x);
				for (int i = 0; i < x.size() && y.size() < maxCount; i++) {
					// Once the candidates left are no more than the open slots, all of them are
					// taken regardless of joinedBarIds. In the example, if the first two shuffled
					// candidates are both joined, at i = 2 one candidate and one slot remain, so
					// it is added and the list still ends at three.
					if (x.size() - i <= maxCount - y.size()) {
						y.addAll(x.subList(i, x.size()));
						break;
					}
					dbbtr = x.get(i);
					// Before that point, a candidate is added only when its thread id is not in
					// joinedBarIds.
					if (!joinedBarIds.contains(dbbtr.getThreadId())) { //如果没有加入自己的bar
						y.add(dbbtr);	
					}
				}
				
				return y;
			}
		} catch (SQLException se) {
			Logger.logException(se);
			result = null;
		}
		
		return result;
	}
}

/*
 * Manages a table of recommended threads with a rank, with wipe, batch write, full read and a
 * best-ranked pick. getHighestRank treats a lower positive rank as better and always keeps entries
 * ranked strictly better than the cut-off. It fills the remaining slots at random from entries
 * tied at the cut-off, skipping black-listed threads while enough tied entries remain.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.veltenex.helper.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadRecommendedDao extends BarBaseDao<DBBarThreadRecommended, Integer> {
    public BarThreadRecommendedDao(DatabaseHelper dbHelper) {
        super(dbHelper, DBBarThreadRecommended.class);
    }
    
    public void deleteAll() {
        try {
            Dao<DBBarThreadRecommended, Integer> dao = getDao();
            TableUtils.clearTable(dao.getConnectionSource(), DBBarThreadRecommended.class);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    public void createOrUpdateThreadRecommend(final List<DBBarThreadRecommended> threadRecommendeds) {
        try {
            final Dao<DBBarThreadRecommended, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (DBBarThreadRecommended threadRecommended : threadRecommendeds) {
                        dao.createOrUpdate(threadRecommended);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }
    
    public List<DBBarThreadRecommended> getAll() {
        List<DBBarThreadRecommended> result;
        try {
            Dao<DBBarThreadRecommended, Integer> dao = getDao();
            // Unsorted, unlike getHighestRank; null only on failure.
            result = dao.queryForAll();
        } catch (SQLException e) {
            Logger.log(e);
            result = null;
        }
        return result;
    }
    
    public void save(DBBarThreadRecommended threadRecommended) {
        try {
            Dao<DBBarThreadRecommended, Integer> dao = getDao();
            dao.createOrUpdate(threadRecommended);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * When there are at most count entries with a positive rank, returns them all in rank order
     * and ignores the black list; otherwise returns exactly count entries. On that second path
     * count must be at least 1 and blackList must be non-null, since only SQLException is caught.
     */
    public List<DBBarThreadRecommended> getHighestRank(int count, HashSet<Long> blackList) {
        List<DBBarThreadRecommended> result;
        try {
            Dao<DBBarThreadRecommended, Integer> dao = getDao();
            QueryBuilder<DBBarThreadRecommended, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("rank", true);
            queryBuilder.where().gt("rank", 0);
            result = queryBuilder.query();
            int border;
            if (result.size() > count) {
                // entries ranked better than the border are always taken, the ones at the border are picked randomly
                border = result.get(count - 1).getRank();
                List<DBBarThreadRecommended> ret = new ArrayList<DBBarThreadRecommended>(count);
                List<DBBarThreadRecommended> median = new ArrayList<DBBarThreadRecommended>();
                for (DBBarThreadRecommended entry : result) {
                    if (entry.getRank() < border) {
                        ret.add(entry);
                    } else if (entry.getRank() == border) {
                        median.add(entry);
                    } else {
                        break;
                    }
                }
                Collections.shuffle(median);
                for (int i = 0; i < median.size() && ret.size() < count; ++i) {
                    // Once the untried tied entries are no more than the open slots, all of them
                    // are taken even if black-listed, so the result never falls short of count. In
                    // the example, if the first two shuffled entries are black-listed, the last
                    // two fill the two open slots.
                    if ((median.size() - i) <= (count - ret.size())) {
                        ret.addAll(median.subList(i, median.size()));
                        break;
                    } else if (!blackList.contains(median.get(i).getThreadId())) {
                        ret.add(median.get(i));
                    }
                }
                return ret;
            }
        } catch (SQLException e) {
            Logger.log(e);
            result = null;
        }
        return result;
    }
    
}

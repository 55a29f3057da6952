/*
 * Manages the recommended-bar table: it can be wiped, filled in one batch and read back in
 * ascending rank order. Errors are logged, and getAll then returns null.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.veltenex.helper.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BarRecommendedDao extends BarBaseDao<DBBarRecommended, Integer> {
    public BarRecommendedDao(DatabaseHelper dbHelper) {
        super(dbHelper, DBBarRecommended.class);
    }
    
    public void deleteAll() {
        try {
            Dao<DBBarRecommended, Integer> dao = getDao();
            // Deletes every row while keeping the table itself.
            TableUtils.clearTable(dao.getConnectionSource(), DBBarRecommended.class);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * Each entry is inserted or updated by its id; there is no null check, so a null list throws
     * inside the callable, is logged by the catch of Exception, and nothing is written.
     */
    public void createOrUpdateBarRecommend(final List<DBBarRecommended> recommendBars) {
        try {
            final Dao<DBBarRecommended, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (DBBarRecommended recommendBar : recommendBars) {
                        dao.createOrUpdate(recommendBar);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }
    
    public List<DBBarRecommended> getAll() {
        List<DBBarRecommended> result;
        try {
            Dao<DBBarRecommended, Integer> dao = getDao();
            // Ascending order puts rank 1 first; an empty table gives an empty list, and null
            // means the query failed.
            result = dao.queryBuilder().orderBy("rank", true).query();
        } catch (SQLException e) {
            Logger.log(e);
            result = null;
        }
        return result;
    }
    
}

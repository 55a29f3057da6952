/*
 * Caches bar categories by integer id: single lookups, a batched insert-or-update of a list, a
 * full clear and a full read. SQL errors are logged and not rethrown, so the getters hand back
 * null when a query fails.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BarCategoryDao extends BarBaseDao<DBBarCategory, Integer>{
    public BarCategoryDao(DatabaseHelper helper) {
        super(helper, DBBarCategory.class);
    }

    public DBBarCategory get(int categoryId) {
        DBBarCategory category = null;
        try {
            category = getDao().queryForId(categoryId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return category;
    }

    /**
     * Upserts each category inside one batch; rows not in the list stay in place, and only
     * deleteAll removes them.
     */
    public void createOrUpdate(final List<DBBarCategory> newCategoryList) {
        try {
            final Dao<DBBarCategory, Integer> dao = getDao();
            dao.callBatchTasks(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for(DBBarCategory category : newCategoryList) {
                            dao.createOrUpdate(category);
                        }
                        return null;
                    }
                });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Empties the table but keeps its schema.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(getDao().getConnectionSource(), DBBarCategory.class);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<DBBarCategory> getAll() {
        List<DBBarCategory> categoryList = null;
        try {
            categoryList = getDao().queryForAll();
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return categoryList;
    }
}

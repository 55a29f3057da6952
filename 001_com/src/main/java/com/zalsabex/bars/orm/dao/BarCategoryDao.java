/*
 * Stores category rows keyed by an int id: lookup by id, batch upsert of a list, clearing the
 * table, and reading all rows. Each method catches the database error and hands it to
 * Logger.logException, then returns null or does nothing.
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

/**
 * Bar首页等数据相关的Dao
 */

public class BarCategoryDao extends BarBaseDao<DBBarCategory, Integer> {

    public BarCategoryDao(DatabaseHelper helper) {
        super(helper, DBBarCategory.class);
    }

    /**
     * 获取属性信息
     *
     * @param categoryId 属性ID
     */
    public DBBarCategory get(int categoryId) {
        DBBarCategory dbBarCategory = null;
        try {
            dbBarCategory = this.getDao().queryForId(categoryId);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return dbBarCategory;
    }

    /**
     * 保存属性信息列表
     *
     * @param list 属性信息列表
     */
    public void createOrUpdate(final List<DBBarCategory> list) {
        try {
            final Dao<DBBarCategory, Integer> dao = this.getDao();
            // All createOrUpdate calls run inside one callBatchTasks call; an exception from any
            // item stops the loop and is caught below, so later items are not written.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (DBBarCategory category : list) {
                        dao.createOrUpdate(category);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 清空属性表
     */
    public void deleteAll() {
        try {
            // clearTable removes every row but keeps the table itself, so the DAO stays usable
            // afterwards.
            TableUtils.clearTable(getDao().getConnectionSource(), DBBarCategory.class);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * 获得全部属性
     */
    public List<DBBarCategory> getAll() {
        List<DBBarCategory> result = null;
        try {
            // Returns null, not an empty list, when the query fails.
            result = this.getDao().queryForAll();
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return result;
    }
}

/*
 * Keeps daily entries keyed by daily_id and serves them in descending id order. save upserts a
 * batch, load returns everything above a known id plus a page at or below it, getMaxHappyId finds
 * the highest stored id, and delete prunes an id range down to a kept set. SQL errors are logged
 * and not rethrown.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BarDailyDao extends BarBaseDao<DBBarDailyInfo, Integer> {
    public BarDailyDao(DatabaseHelper helper) {
        super(helper, DBBarDailyInfo.class);
    }

    /**
     * Removes rows whose daily_id lies in the inclusive range but is not listed in validDailyIds;
     * with the range 10 to 12 and valid ids [10, 12], only 11 is deleted.
     */
    public void delete(int startDailyId, int endDailyId, List<Integer> validDailyIds) {
        try {
            DeleteBuilder<DBBarDailyInfo, Integer> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().ge("daily_id", startDailyId)
                    .and().le("daily_id", endDailyId)
                    .and().notIn("daily_id", validDailyIds);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void save(final List<DBBarDailyInfo> dailyInfos) {
        try {
            final Dao<DBBarDailyInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Object>() {
                public Object call() throws Exception {
                    for (DBBarDailyInfo dailyInfo : dailyInfos) {
                        dao.createOrUpdate(dailyInfo);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Returns all rows with daily_id above maxId, then at most 20 rows at or below it, each part
     * descending, so the whole list stays descending. With stored ids 95 to 105 and maxId 100 the
     * result runs from 105 down to 95. Returns null on error.
     */
    public List<DBBarDailyInfo> load(int maxId) {
        List<DBBarDailyInfo> barDailyInfos = null;
        try {
            barDailyInfos = getDao().queryBuilder().orderBy("daily_id", false).where().gt("daily_id", maxId).query();
            List<DBBarDailyInfo> barDailyInfosInDB = getDao().queryBuilder().orderBy("daily_id", false)
                    .limit(20l)
                    .where().le("daily_id", maxId).query();
            barDailyInfos.addAll(barDailyInfosInDB);
        } catch (SQLException e) {
            Logger.logError(e);
            barDailyInfos = null;
        }
        return barDailyInfos;
    }

    /**
     * Highest daily_id in the table, or 0 when the table is empty or the query fails.
     */
    public int getMaxHappyId() {
        int maxId = 0;
        try {
            DBBarDailyInfo dailyInfo = getDao().queryBuilder().orderBy("daily_id", false).queryForFirst();
            if (dailyInfo != null) {
                maxId = dailyInfo.getDailyId();
            }
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return maxId;
    }
}

/*
 * Keeps daily highlight rows keyed by daily_id: pruning a range, batch upsert, a windowed load,
 * and the highest stored id. The prune and the load both take an int bound named selfUserId, which
 * the code compares against daily_id.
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

/**
 * 每日精彩项目的DB相关的类
 */
public class BarDailyDao extends BarBaseDao<DBBarDailyInfo, Integer> {
    public BarDailyDao(DatabaseHelper helper) {
        super(helper, DBBarDailyInfo.class);
    }

    public void delete(int selfUserId, int headDailyId, List<Integer> itemIds) {
        try {
            Dao<DBBarDailyInfo, Integer> dao = this.getDao();
            DeleteBuilder<DBBarDailyInfo, Integer> deleteBuilder = dao.deleteBuilder();
            // Removes rows whose daily_id lies from selfUserId to headDailyId inclusive but is not
            // in itemIds; e.g. bounds 10 and 15 with itemIds 11,13 delete 10,12,14 and 15 if
            // present.
            deleteBuilder.where().ge("daily_id", selfUserId).and().le("daily_id", headDailyId).and().notIn("daily_id", itemIds);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void save(final List<DBBarDailyInfo> list) {
        try {
            final Dao<DBBarDailyInfo, Integer> dao = this.getDao();
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {{
                    for (DBBarDailyInfo dbBarDailyInfo : list) {
                        dao.createOrUpdate(dbBarDailyInfo);
                    }
                }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 返回id大于给定值的全部条目，以及不大于给定值的最多20条
     */
    public List<DBBarDailyInfo> load(int selfUserId) {
        List<DBBarDailyInfo> barDailyInfoList = null;
        try {
            // The first query returns every row with daily_id above the bound, newest first. The
            // second appends up to 20 rows at or below the bound, also newest first, so the whole
            // list stays in descending order. E.g. stored ids 95 to 103 with bound 100 give
            // 103,102,101, then 100 down to 95.
            barDailyInfoList = this.getDao().queryBuilder().orderBy("daily_id", false).where().gt("daily_id", selfUserId).query();
            barDailyInfoList.addAll(this.getDao().queryBuilder().orderBy("daily_id", false).limit(20L).where().le("daily_id", selfUserId).query());
        } catch (SQLException e) {
            Logger.logException(e);
            barDailyInfoList = null;
        }

        return barDailyInfoList;
    }

    /**
     * 获得最大倒是精彩的id
     */
    public int getMaxHappyId() {
        int returnNum = 0;
        try {
            // Sorting by daily_id descending and taking the first row gives the maximum; an empty
            // table or a failure yields 0.
            DBBarDailyInfo dbBarHappyInfo = this.getDao().queryBuilder().orderBy("daily_id", false).queryForFirst();

            if (dbBarHappyInfo != null) {
                returnNum = dbBarHappyInfo.getDailyId();
            }
        } catch (SQLException e) {
            Logger.logException(e);
            returnNum = 0;
        }

        return returnNum;
    }
}

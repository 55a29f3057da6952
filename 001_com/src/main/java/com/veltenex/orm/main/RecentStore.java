/*
 * Maintains the daily-life recent rows through the recent DAO from UserDatabase's ormHelper. It
 * deletes by itemType or by id list, re-points one row's item info id, retypes rows in a batch,
 * and checks whether any row's itemid falls within a range. ItemDeleteTask also reaches its helper
 * to delete the recent rows of a removed item. Errors are logged and become false or no action.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public final class RecentStore {

    final UserDatabase helper;

    public RecentStore(UserDatabase parent) {
        this.helper = parent;
    }

    /**
     * Removes every recent row whose itemType equals type.
     */
    public final void deleteRecentByType(int type) {
        try {
            DeleteBuilder<BBDailyLifeRecentInfo, Long> deleteBuilder = this.helper.ormHelper.getDailyRecentDao().deleteBuilder();
            deleteBuilder.where().eq("itemType", Integer.valueOf(type));
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Looks the row up by the primary key itemId, sets its item info id and writes the whole row
     * back. Returns true only when the row existed and the update ran, and false when it is absent
     * or on error.
     */
    public final boolean updateItemInfoId(long itemId, long newItemInfoId) {
        try {
            Dao<BBDailyLifeRecentInfo, Long> recentDao = this.helper.ormHelper.getDailyRecentDao();
            BBDailyLifeRecentInfo recentInfo = recentDao.queryForId(Long.valueOf(itemId));
            if (recentInfo != null) {
                recentInfo.setItemInfoId(newItemInfoId);
                recentDao.update(recentInfo);
                return true;
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return false;
    }

    /**
     * Hands the ids and the type to DailyLifeBatchTask inside one callBatchTasks call. Errors,
     * including any from the task, are logged.
     */
    public final void setRecentItemType(List<Long> ids, int newItemType) {
        try {
            Dao<BBDailyLifeRecentInfo, Long> recentDao = this.helper.ormHelper.getDailyRecentDao();
            recentDao.callBatchTasks(new DailyLifeBatchTask(this, ids, newItemType, recentDao));
        } catch (SQLException e) {
            AppLog.logException(e);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * The ids are treated as primary keys of recent rows.
     */
    public final void deleteRecentByIds(List<Long> ids) {
        try {
            this.helper.ormHelper.getDailyRecentDao().deleteIds(ids);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * True when a recent row's item id lies between the two ids, both included, in either order;
     * false on error.
     */
    public final boolean existsInRange(long startId, long endId) {
        try {
            return this.helper.ormHelper.getDailyRecentDao().queryBuilder().where()
                    .between("itemid", Long.valueOf(Math.min(startId, endId)), Long.valueOf(Math.max(startId, endId)))
                    .countOf() > 0;
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return false;
    }
}

/*
 * For each item handed over by DailyItemStore.deleteItemsOfUsers, removes the dependent rows and
 * then the item itself. The dependent rows are its itemCircleDao entries, its recent rows matched
 * on iteminfo_id, and all of its notifications; the item is then deleted by id through the shared
 * DAO. Recent-row failures are logged and the loop goes on. An SQLException from the item delete
 * ends the loop and propagates to callBatchTasks.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes each given item together with its recent entries and notifications
 * inside a DAO batch.
 */
final class ItemDeleteTask implements Callable<Object> {
    final DailyItemStore store;
    final List items;
    final Dao dao;

    ItemDeleteTask(DailyItemStore store, List items, Dao dao) {
        this.store = store;
        this.items = items;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (BBDailyLifeItemInfo info : (List<BBDailyLifeItemInfo>) items) {
            long oid = info.getItemId();
            store.helper.itemCircleDao.deleteByItemId(oid);
            RecentStore recentStore = store.helper.recentStore;
            try {
                DeleteBuilder<BBDailyLifeRecentInfo, Long> recentDeleteBuilder = recentStore.helper.ormHelper.getDailyRecentDao().deleteBuilder();
                recentDeleteBuilder.where().eq("iteminfo_id", Long.valueOf(oid));
                recentDeleteBuilder.delete();
            } catch (SQLException e) {
                AppLog.logException(e);
            }
            // Passing true removes every notification with this item_id, not only the ones other
            // than the item's own.
            store.helper.notificationStore.deleteByItemId(oid, true);
            dao.deleteById(Long.valueOf(oid));
        }
        return null;
    }
}

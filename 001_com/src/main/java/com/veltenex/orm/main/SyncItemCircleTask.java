/*
 * Batch body for DailyCircleManager.saveItemCircles that inserts each item-circle link with a
 * plain create. Unlike SyncCircleTask, it does not look for an existing row first.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyItemCircleInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class SyncItemCircleTask implements Callable<Object> {
    final List items;
    final DailyCircleManager manager;
    final Dao dao;

    SyncItemCircleTask(DailyCircleManager dailyCircleManager, List list, Dao dao) {
        this.manager = dailyCircleManager;
        this.items = list;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (BBDailyItemCircleInfo itemCircleInfo : (List<BBDailyItemCircleInfo>) this.items) {
            this.dao.create(itemCircleInfo);
        }
        return null;
    }
}

/*
 * Writes one recent-item row per id through the given DAO and is meant to run as a Callable batch.
 * Each id becomes a fresh BBDailyLifeRecentInfo carrying the shared item type and is created or
 * updated in turn.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class DailyLifeBatchTask implements Callable<Object> {

    final List ids;
    final RecentStore owner;
    final int itemType;
    final Dao dao;

    DailyLifeBatchTask(RecentStore owner, List ids, int itemType, Dao dao) {
        this.owner = owner;
        this.ids = ids;
        this.itemType = itemType;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {

        for (Object item : ids) {
            final long itemId = (Long) item;
            BBDailyLifeRecentInfo recent = new BBDailyLifeRecentInfo();
            recent.setItemid(itemId);
            recent.setItemType(itemType);
            // Only type 0 also copies the id into the item info id; other types leave that field
            // unset.
            if(itemType == 0) {
                recent.setItemInfoId(itemId);
            }
            dao.createOrUpdate(recent);
        }
        return null;
    }
}

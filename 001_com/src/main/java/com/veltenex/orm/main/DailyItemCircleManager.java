/*
 * Adds and removes item-to-circle link rows in the helper's item-circle DAO. save catches and logs
 * any failure. deleteByItemId instead lets SQLException reach its caller, which then decides what
 * to do when the delete fails.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

public final class DailyItemCircleManager {
    final UserDatabase manager;

    public DailyItemCircleManager(UserDatabase database) {
        this.manager = database;
    }

    public final void save(BBDailyItemCircleInfo itemCircleInfo) {
        try {
            this.manager.helper.getDailyLifeItemCircleDao().create(itemCircleInfo);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /** Removes the item's circle rows (the item is being deleted). */
    public final void deleteByItemId(long itemId) throws SQLException {
        DeleteBuilder<BBDailyItemCircleInfo, Integer> builder = this.manager.helper.getDailyLifeItemCircleDao().deleteBuilder();
        // Matches every link row for the item, so all of its circles are removed in one statement.
        builder.where().eq("itemid", Long.valueOf(itemId));
        builder.delete();
    }
}

/*
 * Batch body for DailyCircleManager.saveCircles that upserts circles by circle id. A circle with a
 * new id is created and then refreshed from the database. For an existing row, the stored object
 * is updated with fields copied from the incoming one.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyCircleInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class SyncCircleTask implements Callable<Object> {
    final List circles;
    final DailyCircleManager manager;
    final Dao dao;

    SyncCircleTask(DailyCircleManager dailyCircleManager, List list, Dao dao) {
        this.manager = dailyCircleManager;
        this.circles = list;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (BBDailyCircleInfo circleInfo : (List<BBDailyCircleInfo>) this.circles) {
            int circleId = circleInfo.getCircleId();
            BBDailyCircleInfo existing = (BBDailyCircleInfo) this.dao.queryForId(Integer.valueOf(circleId));
            if (existing == null) {
                this.dao.create(circleInfo);
                // refresh reloads the newly created row into the caller's object, so that object
                // now holds the values as stored.
                this.dao.refresh(circleInfo);
            } else {
                // Only description, version, name and flag are copied. Any other field of the
                // incoming circle is ignored when the row already exists.
                existing.setDescription(circleInfo.getDescription());
                existing.setVersion(circleInfo.getVersion());
                existing.setCircleName(circleInfo.getCircleName());
                existing.setFlag(circleInfo.getFlag());
                this.dao.update(existing);
            }
        }
        return null;
    }
}

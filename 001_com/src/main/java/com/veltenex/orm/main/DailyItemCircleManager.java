package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.util.AppLog;

/**
 * Plain insert via create, so a duplicate id fails and is only logged.
 */
public final class DailyItemCircleManager {
    final DatabaseHelper2 manager;

    public DailyItemCircleManager(DatabaseHelper2 databaseHelper2) {
        this.manager = databaseHelper2;
    }

    public final void saveItemCircle(BBDailyItemCircleInfo itemCircleInfo) {
        try {
            this.manager.helper.getDailyLifeItemCircleDao().create(itemCircleInfo);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}

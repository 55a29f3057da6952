/*
 * Reads and writes per-bar score rows, keyed by bar id, through the shared base DAO; both methods
 * log any SQLException and carry on.
 */
package com.zalsabex.bars.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarScoreInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;

public class BarDailyScoreInfoDao extends BarBaseDao<DBBarScoreInfo, Integer> {

    public BarDailyScoreInfoDao(DatabaseHelper helper) {
        super(helper, DBBarScoreInfo.class);
    }

    /**
     * Returns null both when no row has this bar id and when the query fails.
     */
    public @Nullable DBBarScoreInfo get(int barId) {
        DBBarScoreInfo scoreInfo = null;
        try {
            scoreInfo = getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return scoreInfo;
    }

    public void save(DBBarScoreInfo scoreInfo) {
        try {
            // createOrUpdate inserts when the id is new and updates the stored row otherwise.
            getDao().createOrUpdate(scoreInfo);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

}

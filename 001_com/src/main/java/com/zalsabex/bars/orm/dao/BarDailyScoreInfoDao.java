/*
 * Reads and upserts score rows keyed by an int bar id. get is marked @Nullable because it returns
 * null both for a missing row and after a logged SQLException.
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

    @Nullable
    public DBBarScoreInfo get(int barId) {
        DBBarScoreInfo scoreInfo = null;
        try {
            scoreInfo = this.getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return scoreInfo;
    }

    public void save(DBBarScoreInfo dbBarScoreInfo) {
        try {
            // Saving an object whose id already exists updates that row instead of adding another.
            this.getDao().createOrUpdate(dbBarScoreInfo);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }
}

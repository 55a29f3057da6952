/*
 * Looks up and upserts check-in rows keyed by bar id. Any SQLException goes to
 * Logger.logException, so callers see null or a silent no-op.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.veltenex.util.Logger;

import java.sql.SQLException;

/**
 * Bar签到相关的Dao
 */
public class BarCheckInDao extends BarBaseDao<DBBarCheckIn, Integer>{

    public BarCheckInDao(DatabaseHelper helper) {
        super(helper, DBBarCheckIn.class);
    }

    public DBBarCheckIn get(Integer barId) {
        DBBarCheckIn dbBarCheckIn = null;
        try {
            dbBarCheckIn = getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return dbBarCheckIn;
    }

    public void save(DBBarCheckIn checkIn) {
        try {
            // createOrUpdate inserts when no row has the object's id and updates that row
            // otherwise.
            getDao().createOrUpdate(checkIn);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }


}

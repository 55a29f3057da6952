/*
 * Stores one check-in row per bar id, with a lookup that returns null when the row is missing or a
 * logged SQL error occurs, and an insert-or-replace save.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.veltenex.util.Logger;

import java.sql.SQLException;

public class BarCheckInDao extends BarBaseDao<DBBarCheckIn, Integer> {
    public BarCheckInDao(DatabaseHelper helper) {
        super(helper, DBBarCheckIn.class);
    }

    public DBBarCheckIn get(final Integer barId) {
        DBBarCheckIn checkIn = null;
        try {
            checkIn = getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return checkIn;
    }

    public void save(DBBarCheckIn checkIn) {
        try {
            getDao().createOrUpdate(checkIn);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}

/*
 * Keeps per-id DBUserClub records in ORMLite. get loads one, getOrCreate inserts a new record
 * built from the id when none exists, save inserts or updates, and clear empties the table.
 * Failures are logged through Logger and give null or no change.
 */
package com.zalsabex.club.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class UserClubsDao extends BaseInfoDao<DBUserClub, Integer> {

    public UserClubsDao(DatabaseHelper helper) {
        super(helper, DBUserClub.class);
    }

    @Nullable
    public DBUserClub get(int id) {
        // Null when the id is absent or the query fails.
        DBUserClub userClubs = null;
        try {
            userClubs = getDao().queryForId(id);
        } catch (SQLException e) {
            Logger.exception(e);
        }
        return userClubs;
    }

    /**
     * Get and create if not exists
     */
    public DBUserClub getOrCreate(int id) {
        // createIfNotExists returns the stored row when the id exists, so existing data is not
        // overwritten by the fresh object. Returns null on failure.
        DBUserClub userClubInfo = null;
        try {
            userClubInfo = new DBUserClub(id);
            userClubInfo = getDao().createIfNotExists(userClubInfo);
        }
        catch (SQLException ex) {
            Logger.exception(ex);
            userClubInfo = null;
        }
        return userClubInfo;
    }

    public void save(DBUserClub obj) {
        try {
            getDao().createOrUpdate(obj);
        } catch (SQLException ex) {
            Logger.exception(ex);
        }
    }

    public void clear() {
        try {
            // Loads every row and deletes them in one call, then clears the object cache so stale
            // instances are not returned.
            Dao<DBUserClub, Integer> dao = getDao();
            dao.delete(dao.queryForAll());
            dao.clearObjectCache();
        } catch (SQLException ex) {
            Logger.exception(ex);
        }
    }
}

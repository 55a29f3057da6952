/*
 * Persists DBUserClub rows, keyed by club id, with ORMLite. SQL errors go to the static Logger,
 * and the method then returns null or does nothing.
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

    /**
     * Returns null both when no row has clubId and after a logged SQL error.
     */
    @Nullable
    public DBUserClub get(int clubId) {
        try {
            return getDao().queryForId(clubId);
        } catch (SQLException e) {
            Logger.exception(e);
            return null;
        }
    }

    /**
     * createIfNotExists returns the stored row when the id already exists, and otherwise the newly
     * inserted DBUserClub.
     */
    public DBUserClub getOrCreate(int clubId) {
        try {
            return getDao().createIfNotExists(new DBUserClub(clubId));
        } catch (SQLException e) {
            Logger.exception(e);
            return null;
        }
    }

    public void save(DBUserClub info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            Logger.exception(e);
        }
    }

    /**
     * Deletes every loaded row, then clears the object cache so stale beans aren't returned.
     */
    public void clear() {
        try {
            Dao<DBUserClub, Integer> dao = getDao();
            dao.delete(dao.queryForAll());
            dao.clearObjectCache();
        } catch (SQLException e) {
            Logger.exception(e);
        }
    }
}

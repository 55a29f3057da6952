/*
 * Thin layer over the flake info DAO from the shared UserDatabase: list all rows, fetch one by
 * integer id, create-or-update, and delete. Each call logs SQLException and returns null or false
 * instead of throwing. The second group of methods only forwards to the first.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public final class FlakeInfoManager {

    final UserDatabase dbHelper;

    public FlakeInfoManager(UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Returns every flake row, or null on error rather than an empty list.
     */
    public final List<BBFlakeInfo> getAllFlakeInfos() {
        try {
            Dao<BBFlakeInfo, Integer> flakeInfoDao = dbHelper.ormHelper.getFlakeInfoDao();

            return flakeInfoDao.queryForAll();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public final BBFlakeInfo queryById(int userId) {
        try {
            Dao<BBFlakeInfo, Integer> flakeInfoDao = dbHelper.ormHelper.getFlakeInfoDao();

            return flakeInfoDao.queryForId(userId);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * createOrUpdate inserts when the id is not found and updates otherwise. True means the status
     * reported either a new row or a changed one; false means neither was reported or an error was
     * logged.
     */
    public final boolean saveFlakeInfo(BBFlakeInfo flakeInfo) {
        try {
            Dao<BBFlakeInfo, Integer> flakeInfoDao = dbHelper.ormHelper.getFlakeInfoDao();
            Dao.CreateOrUpdateStatus status = flakeInfoDao.createOrUpdate(flakeInfo);

            if (status.isCreated() || status.isUpdated()) {
                return true;
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return false;
    }

    /**
     * Deletes by the object's id; a failure is logged and the caller is not told.
     */
    public final void deleteFlakeInfo(BBFlakeInfo flakeInfo) {
        try {
            Dao<BBFlakeInfo, Integer> flakeInfoDao = dbHelper.ormHelper.getFlakeInfoDao();

            flakeInfoDao.delete(flakeInfo);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    // The names FlakeManager calls these by.
    public final List<BBFlakeInfo> getAll() {
        return getAllFlakeInfos();
    }

    public final BBFlakeInfo getById(int id) {
        return queryById(id);
    }

    public final boolean save(BBFlakeInfo flakeInfo) {
        return saveFlakeInfo(flakeInfo);
    }

    public final void delete(BBFlakeInfo flakeInfo) {
        deleteFlakeInfo(flakeInfo);
    }
}

/*
 * Stores one flip row per user id with a status code (0, 1 or 2) and a post_status, and answers
 * which user ids have each status. setFlipStatus maps true to 1 and false to 2 and resets
 * post_status to 0. The active and inactive lookups take status 1 or 2 only while post_status is
 * 0, whereas the pending lookup takes status 0 whatever the post_status. The id lookups use raw
 * SQL on the bb_user_flip_info table and parse the first column of each row as an int. Errors are
 * logged and give null, false or an empty list.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class FlipInfoManager {

    final UserDatabase dbHelper;

    public FlipInfoManager(UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Returns null both when the user has no flip row and when the query fails.
     */
    public final BBUserFlipInfo getFlipInfo(int userId) {
        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();

            return flipInfoDao.queryForId(userId);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    public final BBUserFlipInfo setFlipStatus(boolean status, int userId) {
        try {
            BBUserFlipInfo flipInfo;
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();

            flipInfo = flipInfoDao.queryForId(userId);

            if (flipInfo != null) {
                flipInfo.setStatus(status ? 1 : 2);
                // With post_status back at 0, the row again matches the active or inactive id
                // lookup.
                flipInfo.setPostStatus(0);
            }

            flipInfoDao.update(flipInfo);

            return flipInfo;
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * One DELETE with an IN clause removes the rows of all listed users.
     */
    public final void deleteFlipInfos(List<Integer> userIds) {
        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();

            DeleteBuilder<BBUserFlipInfo, Integer> deleteBuilder = flipInfoDao.deleteBuilder();

            deleteBuilder.where().in("user_id", userIds);
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final List<Integer> getActiveFlipUserIds() {
        // Declared before the try block so that an SQLException still returns the ids collected so
        // far, or an empty list.
        ArrayList<Integer> userIds = new ArrayList<Integer>(20);

        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();
            GenericRawResults<String[]> results = flipInfoDao
                    .queryRaw("SELECT user_id from bb_user_flip_info WHERE status=1 and post_status = 0");

            List<String[]> ids = results.getResults();

            if (ids.size() == 0) {
                return userIds;
            }

            for (String[] id : ids) {
                // Raw results come back as strings, so each id is parsed to int; a non-numeric
                // value would throw NumberFormatException, which the SQLException handler does not
                // catch.
                userIds.add(Integer.parseInt(id[0]));
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }

        return userIds;
    }

    /**
     * Same as getActiveFlipUserIds, but selects status 2.
     */
    public final List<Integer> getInactiveFlipUserIds() {
        ArrayList<Integer> userIds = new ArrayList<Integer>(20);

        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();
            GenericRawResults<String[]> results = flipInfoDao
                    .queryRaw("SELECT user_id from bb_user_flip_info WHERE status=2 and post_status = 0");

            List<String[]> ids = results.getResults();

            if (ids.size() == 0) {
                return userIds;
            }

            for (String[] id : ids) {
                userIds.add(Integer.parseInt(id[0]));
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }

        return userIds;
    }

    public final List<Integer> getPendingFlipUserIds() {
        ArrayList<Integer> userIds = new ArrayList<Integer>(20);

        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();
            GenericRawResults<String[]> results = flipInfoDao.queryRaw("SELECT user_id from bb_user_flip_info WHERE status=0");

            List<String[]> ids = results.getResults();

            if (ids.size() == 0) {
                return userIds;
            }

            for (int i = 0; i < ids.size(); ++i) {
                String[] id = ids.get(i);

                // Null rows are skipped here before parsing.
                if (id != null) {
                    userIds.add(Integer.parseInt(id[0]));
                }
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }

        return userIds;
    }

    /**
     * Returns true only when a new row was inserted. If a row exists for the user id, it is
     * overwritten from the given object and the result is false, the same as for an SQLException,
     * so false does not by itself mean failure.
     */
    public final boolean saveFlipInfo(BBUserFlipInfo flipInfo) {
        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();

            BBUserFlipInfo f = flipInfoDao.queryForId(flipInfo.getUserId());

            if (f != null) {
                flipInfoDao.update(flipInfo);

                return false;
            }

            flipInfoDao.createIfNotExists(flipInfo);

            return true;
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return false;
    }

    /**
     * Deletes every row with status 0, which are the rows getPendingFlipUserIds lists.
     */
    public final void clearZeroStatusFlips(int i) {
        try {
            Dao<BBUserFlipInfo, Integer> flipInfoDao = dbHelper.ormHelper.getFlipInfoDao();
            DeleteBuilder<BBUserFlipInfo, Integer> deleteBuilder = flipInfoDao.deleteBuilder();

            deleteBuilder.where().eq("status", Integer.valueOf(0));
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}

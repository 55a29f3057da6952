/*
 * Keeps the daily-life circle data: circles, a single version counter, item-to-circle links and
 * circle members, each stored in its own DAO from the helper. Circle and item-link lists are
 * written in batches through SyncCircleTask and SyncItemCircleTask via callBatchTasks. Members are
 * synced by diffing the incoming lists against CircleCache and writing only the additions and
 * removals. Each method catches its errors, logs them, and returns null, 0 or nothing.
 */
package com.veltenex.orm.main;

import android.util.SparseArray;

import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.bean.BBDailyCircleVersionInfo;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DailyCircleManager {
    final UserDatabase manager;

    public DailyCircleManager(UserDatabase database) {
        this.manager = database;
        // The daily-life database check runs only when the helper is present. It happens once, at
        // construction, before any other method here uses the helper.
        if (database.helper != null) {
            this.manager.helper.checkForDailylifeDb();
        }
    }

    /**
     * Only circles whose flag column is 1. Returns null on error.
     */
    public final List<BBDailyCircleInfo> getAllCircles() {
        List<BBDailyCircleInfo> list = null;
        try {
            return this.manager.helper.getDailyLifeCircleDao().queryForEq("flag", Integer.valueOf(1));
        } catch (SQLException e) {
            AppLog.logException(e);
            return list;
        }
    }

    public final void deleteCircle(int id) {
        try {
            this.manager.helper.getDailyLifeCircleDao().deleteById(Integer.valueOf(id));
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Deletes every circle row. The version row, item links and circle members are left untouched.
     */
    public final void deleteAllCircles() {
        try {
            this.manager.helper.getDailyLifeCircleDao().deleteBuilder().delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * The whole list goes through one callBatchTasks call. A row that throws ends the batch, and
     * the exception is only logged here.
     */
    public final void saveCircles(List<BBDailyCircleInfo> infos) {
        try {
            Dao dao = this.manager.helper.getDailyLifeCircleDao();
            dao.callBatchTasks(new SyncCircleTask(this, infos, dao));
        } catch (SQLException e) {
            AppLog.logException(e);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * The version is stored in one row keyed by the "circle.tag" tag. That row is updated when it
     * exists and created on the first save.
     */
    public final void saveCircleVersion(int version) {
        try {
            Dao dao = this.manager.helper.getDailyLifeCircleVersionDao();
            BBDailyCircleVersionInfo versionInfo = (BBDailyCircleVersionInfo) dao.queryForId("circle.tag");
            if (versionInfo != null) {
                versionInfo.setVersion(version);
                dao.update(versionInfo);
                return;
            }
            BBDailyCircleVersionInfo newVersionInfo = new BBDailyCircleVersionInfo();
            newVersionInfo.setVersion(version);
            newVersionInfo.setVersionTag("circle.tag");
            dao.create(newVersionInfo);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Returns the item links whose item column equals id, or null on error.
     */
    public final List<BBDailyItemCircleInfo> getItemCircles(Long id) {
        List<BBDailyItemCircleInfo> list = null;
        try {
            return this.manager.helper.getDailyLifeItemCircleDao().queryForEq(BBDailyItemCircleInfo.FIELD_DL_ITEM, id);
        } catch (SQLException e) {
            AppLog.logException(e);
            return list;
        }
    }

    public final BBDailyCircleInfo getCircleById(Integer id) {
        BBDailyCircleInfo circle = null;
        try {
            return this.manager.helper.getDailyLifeCircleDao().queryForId(id);
        } catch (SQLException e) {
            AppLog.logException(e);
            return circle;
        }
    }

    /**
     * Deletes exactly the given link objects, matched by their ids.
     */
    public final void deleteItemCircles(Collection<BBDailyItemCircleInfo> items) {
        try {
            this.manager.helper.getDailyLifeItemCircleDao().delete(items);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void saveItemCircles(List<BBDailyItemCircleInfo> items) {
        try {
            Dao dao = this.manager.helper.getDailyLifeItemCircleDao();
            dao.callBatchTasks(new SyncItemCircleTask(this, items, dao));
        } catch (SQLException e) {
            AppLog.logException(e);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Returns 0 both when no version row exists yet and when the query fails, so callers see those
     * two cases as the same value.
     */
    public final int getCircleVersion() {
        try {
            BBDailyCircleVersionInfo versionInfo = this.manager.helper.getDailyLifeCircleVersionDao().queryForId("circle.tag");
            if (versionInfo != null) {
                return versionInfo.getVersion();
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    /**
     * For each circle-id key, compares the cached member list with the new one and writes only the
     * difference. Example: cached {A, B} and new {B, C} give common {B}, so C is inserted, A is
     * deleted and B is untouched. CircleCache itself is not updated here.
     */
    public final void saveCircleUsers(SparseArray<List<BBDailyCircleUserInfo>> users) {
        try {
            int size = users.size();
            for (int i = 0; i < size; i++) {
                int key = users.keyAt(i);
                // Diff the cached members against the new ones: insert the added, delete the removed
                Collection circleUsers = CircleCache.getInstance().getCircleUsers(key);
                List newUsers = (List) users.get(key);
                List addedUsers = new ArrayList();
                List removedUsers = new ArrayList();
                List commonUsers = new ArrayList();
                commonUsers.addAll(circleUsers);
                // retainAll and removeAll compare members with equals, so BBDailyCircleUserInfo's
                // equality decides which members count as the same.
                commonUsers.retainAll(newUsers);
                addedUsers.addAll(newUsers);
                addedUsers.removeAll(commonUsers);
                removedUsers.addAll(circleUsers);
                removedUsers.removeAll(commonUsers);
                if (!addedUsers.isEmpty()) {
                    insertCircleUsers(addedUsers);
                }
                if (!removedUsers.isEmpty()) {
                    // A failed delete is logged for that circle only, and the loop moves on to the
                    // next key.
                    try {
                        this.manager.helper.getDailyLifeCircleUserDao().delete(removedUsers);
                    } catch (SQLException e) {
                        AppLog.logException(e);
                    }
                }
            }
        } catch (Exception e2) {
            AppLog.logException(e2);
        }
    }

    /**
     * Creates rows one at a time rather than in a batch. The first failure skips the rest of the
     * list and is logged.
     */
    private void insertCircleUsers(List<BBDailyCircleUserInfo> circleUserInfos) {
        try {
            Dao dao = this.manager.helper.getDailyLifeCircleUserDao();
            for (BBDailyCircleUserInfo info : circleUserInfos) {
                dao.create(info);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Reads from getDailyCircleUserInfoDao, a different getter than the one saveCircleUsers writes
     * through.
     */
    public final List<BBDailyCircleUserInfo> getUsersByCircle(int circleId) {
        List<BBDailyCircleUserInfo> circleUserInfos = null;
        try {
            return this.manager.helper.getDailyCircleUserInfoDao().queryForEq("circle_info", Integer.valueOf(circleId));
        } catch (SQLException e) {
            AppLog.logException(e);
            return circleUserInfos;
        }
    }

    /** The circles in use (flag 1); 0 on error. */
    public final int countCircles() {
        try {
            // countOf returns a long, which is narrowed to int here.
            return (int) this.manager.helper.getDailyLifeCircleDao().queryBuilder().where().eq("flag", Integer.valueOf(1)).countOf();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    /** Takes the user out of every circle. */
    public final void deleteCircleUsers(int userId) {
        try {
            DeleteBuilder<BBDailyCircleUserInfo, Integer> builder = this.manager.helper.getDailyLifeCircleUserDao().deleteBuilder();
            builder.where().eq("user_id", Integer.valueOf(userId));
            builder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}

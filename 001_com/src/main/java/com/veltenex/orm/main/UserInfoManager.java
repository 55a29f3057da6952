package com.veltenex.orm.main;

import android.util.SparseArray;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user table: profiles of buddies and of every user the program has shown. The in-memory
 * cache stands in com.veltenex.media.UserInfoManager.
 */
public final class UserInfoManager {
    final UserDatabase manager;

    public UserInfoManager(UserDatabase database) {
        this.manager = database;
    }

    private Dao<BBUserInfo, Integer> dao() throws SQLException {
        return manager.helper.getUserDao();
    }

    public final void save(BBUserInfo info) {
        try {
            dao().create(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void saveOrUpdate(BBUserInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void update(BBUserInfo info) {
        try {
            dao().update(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** Saves all the users in one batch. */
    public final void saveAll(List<BBUserInfo> users) {
        try {
            Dao<BBUserInfo, Integer> dao = dao();
            dao.callBatchTasks(new UserInfoListBatchTask(manager, users, dao));
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /** Rows in the table; 0 on error. */
    public final long getCount() {
        try {
            return dao().countOf();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    /** Deletes every user whose id is not in keep. */
    public final void deleteExcept(List<Integer> keep) {
        try {
            DeleteBuilder<BBUserInfo, Integer> db = dao().deleteBuilder();
            db.where().notIn("userid", keep);
            db.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** The stored users among ids, by id; missing ones are left out. Empty on error. */
    public final SparseArray<BBUserInfo> getUserInfos(List<Integer> ids) {
        SparseArray<BBUserInfo> result = new SparseArray<BBUserInfo>(ids.size());
        if (ids.isEmpty()) {
            return result;
        }
        try {
            for (BBUserInfo info : dao().queryBuilder().where().in("userid", ids).query()) {
                result.put(info.getUserId(), info);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return result;
    }

    /** Those of ids whose stored record is still valid (see BBUserInfo.isValidVersion). */
    public final List<Integer> getValidIds(List<Integer> ids) {
        List<Integer> valid = new ArrayList<Integer>();
        SparseArray<BBUserInfo> stored = getUserInfos(ids);
        for (int i = 0; i < stored.size(); i++) {
            if (stored.valueAt(i).isValidVersion()) {
                valid.add(stored.keyAt(i));
            }
        }
        return valid;
    }
}

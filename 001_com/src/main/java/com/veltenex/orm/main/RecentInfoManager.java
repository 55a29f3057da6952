package com.veltenex.orm.main;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.util.AppLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent-chat list (bb_recent_info), one row per session key: a buddy, a discussion or a club.
 * Lookups give null and lists are empty when the database fails.
 */
public final class RecentInfoManager {

    final DatabaseHelper2 helper;

    public RecentInfoManager(DatabaseHelper2 parent) {
        this.helper = parent;
    }

    public final BBRecentInfo get(String sessionId) {
        try {
            return this.helper.ormHelper.getRecentInfoDao().queryForId(sessionId);
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public final BBRecentInfo find(String sessionId) {
        return get(sessionId);
    }

    public final List<BBRecentInfo> getAll() {
        try {
            return this.helper.ormHelper.getRecentInfoDao().queryForAll();
        } catch (SQLException e) {
            AppLog.logException(e);
            return new ArrayList<BBRecentInfo>();
        }
    }

    public final boolean hasRecords() {
        try {
            return this.helper.ormHelper.getRecentInfoDao().countOf() > 0;
        } catch (SQLException e) {
            AppLog.logException(e);
            return false;
        }
    }

    public final void save(BBRecentInfo info) {
        try {
            this.helper.ormHelper.getRecentInfoDao().createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void delete(BBRecentInfo info) {
        try {
            this.helper.ormHelper.getRecentInfoDao().delete(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void deleteByKey(String sessionId) {
        try {
            this.helper.ormHelper.getRecentInfoDao().deleteById(sessionId);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}

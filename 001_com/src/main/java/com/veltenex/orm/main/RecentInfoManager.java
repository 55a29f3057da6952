package com.veltenex.orm.main;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.util.AppLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent-chat list (bb_recent_info), one row per session key: a buddy, a discussion or a club.
 * find gives null for a key without a record (and when the database fails); lists are empty then.
 */
public final class RecentInfoManager {

    final UserDatabase helper;

    public RecentInfoManager(UserDatabase parent) {
        this.helper = parent;
    }

    /** The record of the session key; a new one, not yet stored, when the chat has none. */
    public final BBRecentInfo get(String sessionId) {
        BBRecentInfo info = find(sessionId);
        if (info == null) {
            info = new BBRecentInfo();
            info.setSessionId(sessionId);
        }
        return info;
    }

    public final BBRecentInfo find(String sessionId) {
        try {
            return this.helper.ormHelper.getRecentInfoDao().queryForId(sessionId);
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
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

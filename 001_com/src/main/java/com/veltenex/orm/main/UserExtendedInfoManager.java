package com.veltenex.orm.main;

import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.util.AppLog;

import java.sql.SQLException;

/**
 * A user's extended profile (icon list, extra info), keyed by user id.
 */
public final class UserExtendedInfoManager {
    final UserDatabase manager;

    public UserExtendedInfoManager(UserDatabase database) {
        this.manager = database;
    }

    /** The stored extended info of the user, or null. */
    public final BBUserExtendedInfo get(int userId) {
        try {
            return manager.helper.getUserExtensiveInfoDao().queryForId(userId);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    public final BBUserExtendedInfo getByUserId(int userId) {
        return get(userId);
    }

    public final void save(BBUserExtendedInfo info) {
        try {
            manager.helper.getUserExtensiveInfoDao().createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}

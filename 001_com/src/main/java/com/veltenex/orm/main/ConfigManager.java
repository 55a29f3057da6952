/*
 * Stores key-value config entries in the helper's config DAO, with the key as the row id.
 * saveConfig inserts or replaces an entry, getConfig looks one up, and deleteConfig removes one.
 * Errors are only logged, and a failed lookup returns null just as a missing key does.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBConfigInfo;
import com.veltenex.util.AppLog;

import java.sql.SQLException;

public final class ConfigManager {
    final UserDatabase manager;

    public ConfigManager(UserDatabase database) {
        this.manager = database;
    }

    public final void saveConfig(BBConfigInfo config) {
        try {
            this.manager.helper.getConfigInfoDao().createOrUpdate(config);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final BBConfigInfo getConfig(String key) {
        BBConfigInfo config = null;
        try {
            return this.manager.helper.getConfigInfoDao().queryForId(key);
        } catch (SQLException e) {
            AppLog.logException(e);
            return config;
        }
    }

    public final void deleteConfig(String key) {
        try {
            this.manager.helper.getConfigInfoDao().deleteById(key);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}

/*
 * Opens a per-user SQLite database through OrmLite and hands out DAOs for eight entity classes.
 * The first open creates every table, then queues a background task that copies notification rows
 * from the main user database into this one. Version changes go to DatabaseUpgrader. Callers run
 * init() to force the open, which is what makes SQLiteOpenHelper call onCreate or onUpgrade. Each
 * DAO getter builds its DAO on first use and returns the stored instance after that.
 */
package com.zalsabex.buzz.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleVersionInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.bean.BBBuzzRecentInfo;
import com.veltenex.util.Logger;
import com.veltenex.loop.TaskLooper;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.dbupgrade.DatabaseUpgrader;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * DAO fields stay null until their getter first runs; each getter fills only its own field.
     */
    private Dao<BBBuzzItemInfo, Long> m_dailyLifeItemDao;
    private Dao<BBBuzzCommentInfo, Long> m_dailyLifeCommentInfoDao;
    private Dao<BBBuzzRecentInfo, Long> m_dailyRecentDao;
    private Dao<BBBuzzCircleInfo, Integer> m_dailyLifeCircleDao;
    private Dao<BBBuzzCircleVersionInfo, String> dailyLifeCircleVersionDao;
    private Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao;
    /**
     * This field and dailyCircleUserInfoDao hold DAOs for the same entity class with the same
     * Integer key, filled by two separate getters.
     */
    private Dao<BBBuzzCircleUserInfo, Integer> dailyLifeCircleUserDao;
    private Dao<BBBuzzCircleUserInfo, Integer> dailyCircleUserInfoDao;
    private Dao<BBBuzzNotificationInfo, Long> m_dailyNotificationInfoDao;

    /**
     * Passed to the superclass as the schema version; raising it makes the next open call
     * onUpgrade with the stored and new versions.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each user gets a separate file: name "buzz" with userId 42 opens "buzz_42.db". No cursor
     * factory is supplied.
     */
    public DatabaseHelper(Context context, String name, int userId) {
        super(context, name + "_" + userId + ".db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        Logger.d("create buzz db");
        try {
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzItemInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzCommentInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzRecentInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzCircleVersionInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzCircleInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzCircleUserInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzItemCircleInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzNotificationInfo.class);
            // Copy notifications kept in the main database into this one
            TaskLooper.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    // Runs on the TaskLooper after onCreate has returned. It reads through a DAO
                    // built on the main user database's connection source and writes through
                    // DatabaseManager's shared notification DAO, not this helper's getter.
                    try {
                        Dao<BBBuzzNotificationInfo, Long> memDao = DaoManager.createDao(UserDatabase.getInstance().helper.getConnectionSource(), BBBuzzNotificationInfo.class);
                        // If the main database never had the notifications table, there is nothing
                        // to copy and the new database stays empty.
                        if (!memDao.isTableExists()) {
                            return;
                        }
                        // Loads every stored notification into memory in one query before saving
                        // them all.
                        List<BBBuzzNotificationInfo> memList = memDao.queryForAll();
                        DatabaseManager.getInstance().dailyNotificationInfoDao.saveAll(memList);
                    } catch (SQLException e) {
                        // A failed copy is only logged; creation has already finished, so the
                        // database simply lacks the copied rows.
                        Logger.exception(e);
                    }

                }
            });

        } catch (SQLException e) {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "Can't create database",
                    e);
            // Any table-creation failure is logged and rethrown unchecked, so the open that
            // triggered onCreate fails instead of leaving a partial schema unreported.
            throw new RuntimeException(e);
        }
        Logger.d("Database init finished.");
    }

    // This is called when the database is upgraded
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        Logger.d("onUpgrade, old=" + oldVersion + ", new=" + newVersion);
        // Upgrade steps run against the raw SQLiteDatabase with both version numbers; no tables
        // are dropped or recreated here.
        DatabaseUpgrader upgrader = new DatabaseUpgrader(db, oldVersion, newVersion);
        upgrader.runAllUpgrades();
    }

    /**
     * Opening the database runs onCreate or onUpgrade synchronously on the calling thread, except
     * for the notification copy that onCreate posts to run later.
     */
    public void init() {
        getReadableDatabase();
    }

    /**
     * Creates the DAO on first call and turns on OrmLite's object cache, so later lookups by id
     * can return the same object instance. Any SQLException from createDao reaches the caller and
     * leaves the field null, so the next call tries again.
     */
    public Dao<BBBuzzItemInfo, Long> getDailyLifeItemDao() throws SQLException {
        if (m_dailyLifeItemDao == null) {
            m_dailyLifeItemDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzItemInfo.class);
            m_dailyLifeItemDao.setObjectCache(true);
        }
        return m_dailyLifeItemDao;
    }

    public Dao<BBBuzzCommentInfo, Long> getDailyLifeCommentInfoDao() throws SQLException {
        if (m_dailyLifeCommentInfoDao == null) {
            m_dailyLifeCommentInfoDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCommentInfo.class);
            m_dailyLifeCommentInfoDao.setObjectCache(true);
        }
        return m_dailyLifeCommentInfoDao;
    }

    public Dao<BBBuzzRecentInfo, Long> getDailyRecentDao() throws SQLException {
        if (m_dailyRecentDao == null) {
            m_dailyRecentDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzRecentInfo.class);
            m_dailyRecentDao.setObjectCache(true);
        }
        return m_dailyRecentDao;
    }

    public Dao<BBBuzzCircleInfo, Integer> getDailyLifeCircleDao() throws SQLException {
        if (m_dailyLifeCircleDao == null) {
            m_dailyLifeCircleDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleInfo.class);
            m_dailyLifeCircleDao.setObjectCache(true);
        }
        return m_dailyLifeCircleDao;
    }

    public Dao<BBBuzzItemCircleInfo, Integer> getDailyLifeItemCircleDao() throws SQLException {
        if (dailyLifeItemCircleDao == null) {
            dailyLifeItemCircleDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzItemCircleInfo.class);
            dailyLifeItemCircleDao.setObjectCache(true);
        }
        return dailyLifeItemCircleDao;
    }

    public Dao<BBBuzzCircleUserInfo, Integer> getDailyLifeCircleUserDao() throws SQLException {
        if (dailyLifeCircleUserDao == null) {
            dailyLifeCircleUserDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleUserInfo.class);
            dailyLifeCircleUserDao.setObjectCache(true);
        }
        return dailyLifeCircleUserDao;
    }

    public Dao<BBBuzzCircleVersionInfo, String> getDailyLifeCircleVersionDao() throws SQLException {
        if (dailyLifeCircleVersionDao == null) {
            dailyLifeCircleVersionDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleVersionInfo.class);
            dailyLifeCircleVersionDao.setObjectCache(true);
        }
        return dailyLifeCircleVersionDao;
    }

    /**
     * Builds a second DAO for BBBuzzCircleUserInfo that is held apart from
     * getDailyLifeCircleUserDao's field and also has caching turned on.
     */
    public Dao<BBBuzzCircleUserInfo, Integer> getDailyCircleUserInfoDao() throws SQLException {
        if (dailyCircleUserInfoDao == null) {
            dailyCircleUserInfoDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleUserInfo.class);
            dailyCircleUserInfoDao.setObjectCache(true);
        }
        return dailyCircleUserInfoDao;
    }

    public Dao<BBBuzzNotificationInfo, Long> getDailyNotificationInfoDao() throws SQLException {
        if (m_dailyNotificationInfoDao == null) {
            m_dailyNotificationInfoDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzNotificationInfo.class);
            m_dailyNotificationInfoDao.setObjectCache(true);

        }
        return m_dailyNotificationInfoDao;
    }

}

/*
 * Opens a separate SQLite database per user for buzz data and hands out ORMLite DAOs for its
 * tables. When the file is first created, onCreate makes each table. It then posts a task to the
 * main thread loop that copies every notification row from the main database into the new
 * notification table. Each DAO getter builds its DAO on first call, enables its object cache, and
 * keeps it in a field, so later calls return the same instance.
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
import com.veltenex.log.Logger;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.orm.main.MainDatabaseManager;
import com.veltenex.upgrade.DatabaseUpgrader;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    
    /**
     * SQLite compares this with the version stored in the file, so raising it makes onUpgrade run
     * for existing databases.
     */
    private static final int DATABASE_VERSION = 1;
    private Dao<BBBuzzItemInfo, Long> m_dailyLifeItemDao = null;
    private Dao<BBBuzzCommentInfo, Long> m_dailyLifeCommentInfoDao = null;
    private Dao<BBBuzzRecentInfo, Long> m_dailyRecentDao = null;
    private Dao<BBBuzzCircleInfo, Integer> m_dailyLifeCircleDao = null;
    private Dao<BBBuzzCircleUserInfo, Integer> __dailyLifeCircleUserDao = null;
    private Dao<BBBuzzCircleVersionInfo, String> __dailyLifeCircleVersionDao = null;
    private Dao<BBBuzzItemCircleInfo, Integer> __dailyLifeItemCircleDao = null;
    /**
     * getDailyLifeCircleUserDao and getDailyCircleUserInfoDao each keep their own DAO, both for
     * the BBBuzzCircleUserInfo class.
     */
    private Dao<BBBuzzCircleUserInfo, Integer> __dailyCircleUserInfoDao = null;
    private Dao<BBBuzzNotificationInfo, Long> m_dailyNotificationInfoDao = null;
    
    public DatabaseHelper(Context context, String prefix, int uid)
    {
        // For example, prefix "buzz" and uid 42 open the file buzz_42.db. A null factory selects
        // SQLite's default cursor factory.
        super(context, prefix+"_"+uid+".db", null, DATABASE_VERSION);
    }
    
    /**
     * Called only when the database file is new. A SQLException while creating the tables is
     * logged and rethrown as a RuntimeException, so opening the database fails.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        Logger.debug("create buzz db");
        try
        {
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzItemInfo.class);
            
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzCommentInfo.class);
            
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzRecentInfo.class);
			
			TableUtils.createTableIfNotExists(connectionSource, BBBuzzCircleVersionInfo.class);
			
			TableUtils.createTableIfNotExists(connectionSource, BBBuzzCircleInfo.class);
            
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzCircleUserInfo.class);
            
            TableUtils.createTableIfNotExists(connectionSource, BBBuzzItemCircleInfo.class);

            TableUtils.createTableIfNotExists(connectionSource,
                    BBBuzzNotificationInfo.class);

            // copy the notification rows of the main database into this one
          MainThreadLoop.getInstance().post(new Runnable(){
              // Runs later on the main thread loop, not inside onCreate, so the copy happens after
              // table creation has been queued and logged.
              @Override
              public void run() {
                  try {
                      Dao<BBBuzzNotificationInfo, Long> outerDailyNotificationInfoDao = DaoManager.createDao(MainDatabaseManager.getInstance().helper.getConnectionSource(), BBBuzzNotificationInfo.class);
                      // Copies only when the main database has a notification table; otherwise
                      // nothing is copied and no error is logged.
                      if (outerDailyNotificationInfoDao.isTableExists()) {
                          DatabaseManager.getInstance().dailyNotificationInfoDao.saveAll(outerDailyNotificationInfoDao.queryForAll());
                      }
                  } catch (SQLException ex) {
                      Logger.exception(ex);
                  }
              }
          });
            
        }
        catch (SQLException e)
        {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
        
        Logger.debug("Database init finished.");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion)
    {
        Logger.debug("onUpgrade, old=" + oldVersion + ", new=" + newVersion);
        // Hands schema migration to DatabaseUpgrader along with the raw database and both version
        // numbers. While DATABASE_VERSION stays 1, this method is not reached.
        new DatabaseUpgrader(db, oldVersion, newVersion).runAllUpgrades();
    }
    
    public void init()
    {
        // Opening the database makes SQLite create or upgrade the file right away, so onCreate or
        // onUpgrade runs before any DAO is used.
        getReadableDatabase();
    }
    
    // get dailylife related dao
    public Dao<BBBuzzItemInfo, Long> getDailyLifeItemDao()
    {
        // With the object cache on, queries for an id already in the cache return the same
        // instance, so changes made to an item object are seen by every holder of it until
        // clearCache runs.
        if (null == m_dailyLifeItemDao)
        {
            m_dailyLifeItemDao = DaoManager.createDao(getConnectionSource(), BBBuzzItemInfo.class);
            m_dailyLifeItemDao.setObjectCache(true);
        }
        return m_dailyLifeItemDao;
    }
    
    public Dao<BBBuzzCommentInfo, Long> getDailyLifeCommentInfoDao()
    {
        if (null == m_dailyLifeCommentInfoDao)
        {
            m_dailyLifeCommentInfoDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCommentInfo.class);
            m_dailyLifeCommentInfoDao.setObjectCache(true);
        }
        return m_dailyLifeCommentInfoDao;
    }
    
    public Dao<BBBuzzRecentInfo, Long> getDailyRecentDao()
    {
        if (null == m_dailyRecentDao)
        {
            m_dailyRecentDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzRecentInfo.class);
            m_dailyRecentDao.setObjectCache(true);
        }
        return m_dailyRecentDao;
    }
    
    public Dao<BBBuzzCircleInfo, Integer> getDailyLifeCircleDao()
    {
        if (null == m_dailyLifeCircleDao)
        {
            m_dailyLifeCircleDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleInfo.class);
            m_dailyLifeCircleDao.setObjectCache(true);
        }
        return m_dailyLifeCircleDao;
    }
    
    public Dao<BBBuzzItemCircleInfo, Integer> getDailyLifeItemCircleDao()
    {
        if (null == __dailyLifeItemCircleDao)
        {
            __dailyLifeItemCircleDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzItemCircleInfo.class);
            __dailyLifeItemCircleDao.setObjectCache(true);
        }
        return __dailyLifeItemCircleDao;
    }
    
    public Dao<BBBuzzCircleUserInfo, Integer> getDailyLifeCircleUserDao()
    {
        if (null == __dailyLifeCircleUserDao)
        {
            __dailyLifeCircleUserDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleUserInfo.class);
            __dailyLifeCircleUserDao.setObjectCache(true);
        }
        return __dailyLifeCircleUserDao;
    }
    
    public Dao<BBBuzzCircleVersionInfo, String> getDailyLifeCircleVersionDao()
    {
        if (null == __dailyLifeCircleVersionDao)
        {
            __dailyLifeCircleVersionDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleVersionInfo.class);
            __dailyLifeCircleVersionDao.setObjectCache(true);
        }
        return __dailyLifeCircleVersionDao;
    }
    
    public Dao<BBBuzzCircleUserInfo, Integer> getDailyCircleUserInfoDao()
    {
        if (null == __dailyCircleUserInfoDao)
        {
            __dailyCircleUserInfoDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzCircleUserInfo.class);
            __dailyCircleUserInfoDao.setObjectCache(true);
        }
        return __dailyCircleUserInfoDao;
    }

    public Dao<BBBuzzNotificationInfo, Long> getDailyNotificationInfoDao()
    {
        if (null == m_dailyNotificationInfoDao)
        {
            m_dailyNotificationInfoDao = DaoManager.createDao(getConnectionSource(),
                    BBBuzzNotificationInfo.class);
            // Caching works as in the other getters: a notification row loaded twice comes back as
            // the same object until that cache is cleared.
            m_dailyNotificationInfoDao.setObjectCache(true);
        }
        return m_dailyNotificationInfoDao;
    }

}

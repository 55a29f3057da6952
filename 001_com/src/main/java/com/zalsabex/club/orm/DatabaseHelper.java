/*
 * Provides the ORMLite SQLite open helper for one user's club database. On first creation it makes
 * one table for each DAO in the owning DatabaseManager's map, so that map must be filled before
 * the database is first opened. When the stored version is lower, the schema work goes to
 * UpgradeHelper. init forces the open that triggers these callbacks.
 */
package com.zalsabex.club.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.util.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private final DatabaseManager mDatabaseManager;
    private final ILoggingAPI mLoggingAPI = ApiManager.getInstance().getLoggingAPI();
    /**
     * Raising this makes the platform call onUpgrade for existing files that were created with a
     * lower version.
     */
    private static final int DATABASE_VERSION = 15;

    public DatabaseHelper(Context context, String appName, int userId, DatabaseManager databaseManager)
    {
        // Each user gets a separate file, e.g. app "zalsabex_club" and user 42 give
        // zalsabex_club_42.db.
        super(context,  appName + "_" + userId + ".db", null, DATABASE_VERSION);
        mDatabaseManager = databaseManager;
    }

    public void init() {
        // Opening the database here creates or upgrades the file right away rather than on first
        // DAO use.
        getReadableDatabase();
    }

	@Override
    public void onCreate(SQLiteDatabase db, ConnectionSource cs)
    {
        try
        {
            createTables();
        }
        catch (SQLException e)
            {
           Logger.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
           // onCreate cannot throw SQLException, so the failure is wrapped and rethrown instead of
           // leaving a database with no tables.
           throw new RuntimeException(e);
       }
    }

    private void createTables() throws SQLException
    {
        HashMap<String, BaseInfoDao> daoList = mDatabaseManager.getDaoMap();
        for (String daoName : daoList.keySet())
        {
            Class<?> clazz = daoList.get(daoName).getDBObjectClass();
            // Tables that already exist are left untouched, so running this again does no harm.
            TableUtils.createTableIfNotExists(connectionSource, clazz);
        }
    }

	/**
	 * Drops the table of each registered DAO class, with ORMLite's ignore-errors flag set so that
	 * missing tables do not throw.
	 */
	private void dropTables() throws SQLException
    {
        HashMap<String, BaseInfoDao> daoList = mDatabaseManager.getDaoMap();
        for (String daoName : daoList.keySet())
        {
            Class<?> clazz = daoList.get(daoName).getDBObjectClass();
            TableUtils.dropTable(connectionSource, clazz, true);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        mLoggingAPI.info("Database upgrade call back");
        // Schema changes only run when the version rose; an equal or lower newVersion does nothing
        // here.
        if(newVersion > oldVersion) {
                UpgradeHelper upgradeHelper = new UpgradeHelper(db, oldVersion,newVersion);
                upgradeHelper.runAllUpgrades();
        }
    }

}

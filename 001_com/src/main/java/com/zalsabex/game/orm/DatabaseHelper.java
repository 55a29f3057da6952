/*
 * Opens the per-account SQLite database through ORMLite and keeps its schema in step with the DAOs
 * that the database manager supplies. On first creation one table is made per DAO object class.
 * When the version rises, UpgradeHelper applies the changes between the stored and current
 * versions. init() forces the open, so these callbacks run at once rather than at the first query.
 */
package com.zalsabex.game.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.orm.dao.BaseInfoDao;
import com.veltenex.util.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    
    private static final int DATABASE_VERSION = 4;
    private final ILoggingAPI mLoggingAPI;

    private final IDatabaseManagerAPI mDatabaseManager;
    
    public DatabaseHelper(Context context, String databaseName, int accountUserId, IDatabaseManagerAPI databaseManager) {
        // One file per account: name "game" and user 1001 give "game_1001.db", opened at
        // DATABASE_VERSION.
        super(context, databaseName + "_" + accountUserId + ".db", null, DATABASE_VERSION);
        mLoggingAPI = ApiManager.getInstance().getLoggingAPI();
        mDatabaseManager = databaseManager;
    }
    
    public void init() {
        // Opening the database makes the open helper run onCreate or onUpgrade now if they are
        // needed.
        getReadableDatabase();
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A failure is logged and rethrown unchecked, so the open fails instead of leaving a
        // database without tables.
        try {
            createTables();
        } catch (SQLException e) {
            Logger.log("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            throw new RuntimeException(e);
        }
    }

    private void createTables() throws SQLException {
        HashMap<String, BaseInfoDao> map = mDatabaseManager.getDaoMap();
        for (String key : map.keySet()) {
            BaseInfoDao dao = map.get(key);
            Class<?> daoClass = dao.getDBObjectClass();
            // createTableIfNotExists skips tables that already exist, so a class returned by two
            // DAOs yields one table.
            TableUtils.createTableIfNotExists(connectionSource, daoClass);
        }
    }

    private void dropTables() throws SQLException {
        HashMap<String, BaseInfoDao> map = mDatabaseManager.getDaoMap();
        for (String key : map.keySet()) {
            BaseInfoDao dao = map.get(key);
            Class<?> daoClass = dao.getDBObjectClass();
            TableUtils.dropTable(connectionSource, daoClass, true);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        mLoggingAPI.info("Database upgrade call back");
        // Only a rise runs upgrades; a database at version 2 opened at version 4 runs
        // UpgradeHelper(database, 2, 4).
        if (newVersion > oldVersion) {
            UpgradeHelper upgradeHelper = new UpgradeHelper(database, oldVersion, newVersion);
            upgradeHelper.runAllUpgrades();
        }
    }
}

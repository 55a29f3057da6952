/*
 * Opens a per-user, per-server SQLite database through ORMLite and keeps its schema in step with
 * the DAO set held by the database manager. When the database is first created, a table is made
 * for each DAO's object class. When the version number rises, the upgrade helper runs the
 * migrations from the old version to the new one. init forces the database open so that these
 * callbacks fire.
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

    /**
     * Raising this number makes the next open call onUpgrade, with the stored version passed as
     * oldVer.
     */
    private static final int DATABASE_VERSION = 13;

    // Logging API
    private final ILoggingAPI mLoggingAPI = ApiManager.getInstance().getLoggingAPI();

    private final DatabaseManager mDatabaseManager;

    public DatabaseHelper(Context ctx, String userId, int serverId, DatabaseManager databaseManager) {
        // The file name joins the user and server ids, so "42" and 3 give "42_3.db" and each
        // account and server pair gets its own database.
        super(ctx, userId + "_" + serverId + ".db", null, DATABASE_VERSION);
        this.mDatabaseManager = databaseManager;
    }

    public void init() {
        // Opening the database is what makes the platform run onCreate or onUpgrade, so the
        // manager's DAO map must be filled before this is called.
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            createTables();
        } catch (SQLException e) {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            // The SQLException is logged and rethrown unchecked, because onCreate cannot declare
            // it.
            throw new RuntimeException(e);
        }
    }

    private void createTables() throws SQLException {
        HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
        for (String key : daoMap.keySet()) {
            Class<?> dboClazz = daoMap.get(key).getDBObjectClass();
            // Tables that already exist are left as they are.
            TableUtils.createTableIfNotExists(connectionSource, dboClazz);
        }
    }

    private void dropTables() throws SQLException {
        HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
        for (String key : daoMap.keySet()) {
            Class<?> dboClazz = daoMap.get(key).getDBObjectClass();
            // The true flag tells ORMLite to ignore errors, such as a table that does not exist.
            TableUtils.dropTable(connectionSource, dboClazz, true);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource arg1, int oldVer, int newVer) {
        mLoggingAPI.info("Database upgrade call back");
        // Only an upgrade runs migrations; an equal or lower new version does nothing here.
        if (newVer > oldVer) {
            new UpgradeHelper(database, oldVer, newVer).runAllUpgrades();
        }
    }

}

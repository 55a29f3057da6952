/*
 * Opens the module's SQLite database through OrmLite and creates or upgrades its schema. No tables
 * are listed here: on creation the helper asks the IDatabaseManagerAPI for its DAO map and makes
 * one table per DAO entity class. init forces the open so that creation happens up front, and
 * onUpgrade hands version steps to UpgradeHelper.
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

    /**
     * Schema version given to SQLite, which drives onCreate and onUpgrade; the constructor's
     * version argument only goes into the file name.
     */
    private final static int DATABASE_VERSION = 4;
    private final ILoggingAPI mLoggingAPI = ApiManager.getInstance().getLoggingAPI();
    private final IDatabaseManagerAPI mDatabaseManager;

    public DatabaseHelper(Context context, String name, int version, IDatabaseManagerAPI daoManager) {
        // Name "scores" with version 2 gives the file "scores_2.db", so a different version value
        // opens a separate file rather than upgrading this one.
        super(context, name + "_" + version + ".db", null, DatabaseHelper.DATABASE_VERSION);
        mDatabaseManager = daoManager;
    }

    /**
     * Opens the database once so that it gets created before its first use.
     */
    public void init(){
        getReadableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            createTables();
        } catch (java.sql.SQLException e) {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            // Rethrown unchecked so that opening the database fails instead of going on without
            // tables.
            throw new RuntimeException(e);
        }
    }

    private void createTables() throws SQLException {
        final HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
        for(final String entityName : daoMap.keySet()){
            final BaseInfoDao dao = daoMap.get(entityName);
            final Class entityClass = dao.getDBObjectClass();
            // The if-not-exists form leaves a table that is already there untouched.
            TableUtils.createTableIfNotExists(connectionSource, entityClass);
        }
    }

    private void dropTables() throws SQLException {
        final HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
        for(final String entityName : daoMap.keySet()){
            final BaseInfoDao dao = daoMap.get(entityName);
            final Class entityClass = dao.getDBObjectClass();
            // The true argument makes OrmLite ignore errors, such as a table that does not exist.
            TableUtils.dropTable(connectionSource, entityClass, true);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        mLoggingAPI.info("Database upgrade call back");
        // An equal or lower new version does nothing here.
        if(newVersion > oldVersion){
            final UpgradeHelper helper = new UpgradeHelper(sqLiteDatabase, oldVersion, newVersion);
            helper.runAllUpgrades();
        }
    }

}

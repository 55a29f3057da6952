package com.zalsabex.game.orm.dao;

import com.zalsabex.game.orm.DatabaseHelper;
import com.zalsabex.game.orm.LocalStorage;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the game module's DAOs: one table, the row class T keyed by ID, in the account's game
 * database; key-value settings go to the module's LocalStorage.
 */
public abstract class BaseInfoDao<T, ID> {

    private final DatabaseHelper mHelper;
    private final Class<T> mClass;

    protected BaseInfoDao(DatabaseHelper helper, Class<T> cls) {
        mHelper = helper;
        mClass = cls;
    }

    /**
     * ORMLite keeps one DAO a class and connection, so this is cheap after the first call.
     */
    protected Dao<T, ID> getDao() throws SQLException {
        return mHelper.getDao(mClass);
    }

    public Class<T> getDBObjectClass() {
        return mClass;
    }

    protected LocalStorage getLocalStorage() {
        return LocalStorage.getInstance();
    }

    public void clearCache() {
        try {
            getDao().clearObjectCache();
        } catch (SQLException e) {
            // no DAO, so nothing cached
        }
    }
}

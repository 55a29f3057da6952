package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the buzz DAOs: one table, the row class T keyed by ID, in the buzz database.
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

    public void clearObjectCache() {
        try {
            getDao().clearObjectCache();
        } catch (SQLException e) {
            // no DAO, so nothing cached
        }
    }
}

package com.zalsabex.bars.orm.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the DAOs: holds the helper and the row class, and hands out the ORMLite DAO of that
 * class, which the helper caches.
 */
public abstract class BaseInfoDao<D, T> {
    private final OrmLiteSqliteOpenHelper mHelper;
    private final Class<D> mDBObjectClass;

    public BaseInfoDao(OrmLiteSqliteOpenHelper helper, Class<D> dbObjectClass) {
        mHelper = helper;
        mDBObjectClass = dbObjectClass;
    }

    public Dao<D, T> getDao() throws SQLException {
        return mHelper.getDao(mDBObjectClass);
    }

    public Class<D> getDBObjectClass() {
        return mDBObjectClass;
    }
}

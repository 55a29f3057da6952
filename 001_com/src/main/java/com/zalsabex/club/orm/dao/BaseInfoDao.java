package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the club DAOs: holds the helper and the table's bean class, and opens the ORMLite DAO
 * of that class on first use.
 */
public class BaseInfoDao<T, ID> {

    private final DatabaseHelper mHelper;
    private final Class<T> mClass;
    private Dao<T, ID> mDao;

    public BaseInfoDao(DatabaseHelper helper, Class<T> clazz) {
        mHelper = helper;
        mClass = clazz;
    }

    public Class<T> getDBObjectClass() {
        return mClass;
    }

    public Dao<T, ID> getDao() {
        if (mDao == null) {
            try {
                mDao = mHelper.getDao(mClass);
            } catch (SQLException e) {
                throw new IllegalStateException("can't open the dao of " + mClass.getName(), e);
            }
        }
        return mDao;
    }

    public void clearCache() {
        if (mDao != null) {
            mDao.clearObjectCache();
        }
    }
}

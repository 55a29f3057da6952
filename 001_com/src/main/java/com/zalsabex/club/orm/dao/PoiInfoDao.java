/*
 * Keeps DBPoiInfo rows, keyed by a long poi id, through ORMLite. It offers get, get-or-create,
 * upsert, a batch upsert of a list, and clear. SQL errors are logged and end in a null return or a
 * no-op.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PoiInfoDao extends BaseInfoDao<DBPoiInfo, Long> {

    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public PoiInfoDao(DatabaseHelper helper) {
		super(helper, DBPoiInfo.class);
	}

	public DBPoiInfo get(long poiid) {
        try {
            return getDao().queryForId(poiid);
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
	}

    /**
     * On an SQL failure the catch logs the error and falls through to the trailing return null.
     */
    public DBPoiInfo getOrCreate(long poiid) {
        try {
            Dao<DBPoiInfo, Long> dao = getDao();
            DBPoiInfo info = new DBPoiInfo();
            info.setPoiid(poiid);
            return dao.createIfNotExists(info);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    public void save(DBPoiInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public List<DBPoiInfo> getAll() {
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
    }

    /**
     * A null or empty list is skipped. Each element is cast to DBPoiInfo inside one callBatchTasks
     * call. Any exception, including a failed cast, is logged rather than thrown to the caller.
     */
    public void updatePoiList(final List list) {
        if (list != null && list.size() > 0) {
            try {
                final Dao<DBPoiInfo, Long> dao = getDao();
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws SQLException {
                        for (Object object : list) {
                            dao.createOrUpdate((DBPoiInfo) object);
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                mLogger.exception(e);
            }
        }
    }

    /**
     * Deletes every row by loading all of them first, so the cost grows with the size of the
     * table.
     */
    public void clear() {
        try {
            Dao<DBPoiInfo, Long> dao = getDao();
            dao.delete(dao.queryForAll());
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

}

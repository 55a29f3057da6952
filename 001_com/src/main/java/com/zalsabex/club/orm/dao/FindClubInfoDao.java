/*
 * Keeps DBFindClubInfo rows, keyed by club id, through ORMLite. It offers get, get-or-create,
 * upsert, a batch upsert of a list, and removal of some or all rows. SQL errors are logged and
 * become a null return or a no-op.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FindClubInfoDao extends BaseInfoDao<DBFindClubInfo, Integer> {

    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public FindClubInfoDao(DatabaseHelper helper) {
		super(helper, DBFindClubInfo.class);
	}

	public DBFindClubInfo get(int clubId) {
        try {
            return getDao().queryForId(clubId);
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
	}

    /**
     * Returns the stored row for clubId if one exists. Otherwise it inserts a bean carrying only
     * the id and returns that bean.
     */
    public DBFindClubInfo getOrCreate(int clubId) {
        try {
            DBFindClubInfo findClub = new DBFindClubInfo();
            findClub.setClubId(clubId);
            return getDao().createIfNotExists(findClub);
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
    }

    public void save(DBFindClubInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public List<DBFindClubInfo> getAllClubs() {
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            mLogger.exception(e);
            return null;
        }
    }

    /**
     * A null or empty list skips the database entirely. The upserts all run inside one
     * callBatchTasks call. Each element is cast to DBFindClubInfo, so an element of another type
     * throws ClassCastException, which the broad catch logs instead of rethrowing.
     */
    public void updateClubList(final List list) {
        if (list != null && list.size() > 0) {
            try {
                final Dao<DBFindClubInfo, Integer> dao = getDao();
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws SQLException {
                        for (Object object : list) {
                            dao.createOrUpdate((DBFindClubInfo) object);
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
     * Loads every row and deletes that collection. The object cache is then cleared so deleted
     * beans aren't served from it.
     */
    public void clear() {
        try {
            Dao<DBFindClubInfo, Integer> dao = getDao();
            dao.delete(dao.queryForAll());
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public void removeClubList(List<DBFindClubInfo> clubs) {
        try {
            getDao().delete(clubs);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

}

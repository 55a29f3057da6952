package com.veltenex.orm.main;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The last known position of each user (own, buddies, nearby people), keyed by user id.
 */
public final class UserGeoInfoManager {
    final UserDatabase manager;

    public UserGeoInfoManager(UserDatabase database) {
        this.manager = database;
    }

    /** The user's stored position, or null. */
    public final BBUserGeoInfo get(int userId) {
        try {
            return manager.helper.getUserGeoInfoDao().queryForId(userId);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    public final BBUserGeoInfo queryById(int userId) {
        return get(userId);
    }

    public final void save(BBUserGeoInfo info) {
        try {
            manager.helper.getUserGeoInfoDao().createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** Writes all the positions in one batch. */
    public final void saveAll(final Collection<BBUserGeoInfo> infos) {
        try {
            final Dao<BBUserGeoInfo, Integer> dao = manager.helper.getUserGeoInfoDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BBUserGeoInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public final void createOrUpdateAll(Collection<BBUserGeoInfo> infos) {
        saveAll(infos);
    }

    /**
     * The positions of the users in the stored look-around result, at most limit of them (null: no
     * limit). Null on error.
     */
    public final List<BBUserGeoInfo> load(Long limit) {
        try {
            List<BBLookAroundInfo> around = manager.helper.getLookAroundInfoDao().queryForAll();
            Dao<BBUserGeoInfo, Integer> dao = manager.helper.getUserGeoInfoDao();
            List<BBUserGeoInfo> result = new ArrayList<BBUserGeoInfo>();
            for (BBLookAroundInfo info : around) {
                if (limit != null && result.size() >= limit.longValue()) {
                    break;
                }
                BBUserGeoInfo geo = dao.queryForId(info.getUserId());
                if (geo != null) {
                    result.add(geo);
                }
            }
            return result;
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }
}

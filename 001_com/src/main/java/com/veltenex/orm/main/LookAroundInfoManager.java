package com.veltenex.orm.main;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The users of the last look-around (nearby) result; their positions stand in the user geo table.
 */
public final class LookAroundInfoManager {
    final UserDatabase manager;

    public LookAroundInfoManager(UserDatabase database) {
        this.manager = database;
    }

    public final void clear() {
        try {
            manager.helper.getLookAroundInfoDao().deleteBuilder().delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void saveAll(final Collection<BBLookAroundInfo> infos) {
        try {
            final Dao<BBLookAroundInfo, Integer> dao = manager.helper.getLookAroundInfoDao();
            dao.callBatchTasks(new java.util.concurrent.Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BBLookAroundInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}

/*
 * Caches per-game score lists in the DBScoreInfo table: updateScoresForGame replaces a game's rows
 * with a new list, and getScoreForGame reads them back highest score first. Both log SQL failures
 * rather than throwing.
 */
package com.zalsabex.game.orm;

import android.support.annotation.NonNull;

import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.zalsabex.game.orm.dao.BaseInfoDao;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ScoreInfoDao extends BaseInfoDao<DBScoreInfo, Long> {

    public ScoreInfoDao(DatabaseHelper baseHelper) {
        super(baseHelper, DBScoreInfo.class);
    }

    public void updateScoresForGame(final long  gameId, final List<DBScoreInfo> list) {
        try {
            final Dao<DBScoreInfo, Long> dao = getDao();

            DeleteBuilder<DBScoreInfo, Long> deleteBuilder = dao.deleteBuilder();
            // Every stored row for this game is removed first, so entries missing from the new
            // list do not linger; an empty list leaves the game with no rows.
            deleteBuilder.where().eq("gameId", gameId);
            deleteBuilder.delete();

            // Runs the upserts through OrmLite's batch mode instead of one call at a time.
            dao.callBatchTasks(new Callable() {
                @Override
                public Object call() throws Exception {
                    for (DBScoreInfo entry : list) {
                        dao.createOrUpdate(entry);
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @NonNull
    public List<DBScoreInfo> getScoreForGame(final long  gameId) {
        List<DBScoreInfo> list;
        try {
            final Dao<DBScoreInfo, Long> dao = getDao();
            QueryBuilder<DBScoreInfo, Long> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("gameId", gameId);
            // false means descending: stored scores 50, 80, 20 come back as 80, 50, 20.
            queryBuilder.orderBy("score", false);
            list = queryBuilder.query();
        } catch (SQLException e) {
            Logger.exception(e);
            // Falls back to an empty list so that the @NonNull contract holds.
            list = new ArrayList<DBScoreInfo>();
        }
        return list;
    }

}

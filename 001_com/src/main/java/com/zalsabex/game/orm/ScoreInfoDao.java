/*
 * Stores and reads per-game score rows through ORMLite: updateScoresForGame swaps a game's rows
 * for a new list, and getScoreForGame returns them highest first. Errors in both are logged, not
 * thrown.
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

    public ScoreInfoDao(DatabaseHelper helper) {
        super(helper, DBScoreInfo.class);
    }
    
    /**
     * Deletes every row for gameId, then inserts the list in one batch; an empty list leaves the
     * game with no rows, and callers get no signal of failure.
     */
    public void updateScoresForGame(long gameId, final List<DBScoreInfo> scores) {
        try {
            final Dao<DBScoreInfo, Long> dao = getDao();

            DeleteBuilder<DBScoreInfo, Long> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("gameId", gameId);
            deleteBuilder.delete();

            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (DBScoreInfo score : scores) {
                        dao.create(score);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    
    @NonNull
    public List<DBScoreInfo> getScoreForGame(long gameId) {
        // Starts as an empty list, so a failed query returns an empty list rather than null, as
        // @NonNull promises.
        List<DBScoreInfo> scores = new ArrayList<>();
        try {
            QueryBuilder<DBScoreInfo, Long> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("gameId", gameId);
            // false means descending: scores 50, 80 and 20 come back as 80, 50, 20.
            queryBuilder.orderBy("score", false);
            scores = queryBuilder.query();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return scores;
    }
}

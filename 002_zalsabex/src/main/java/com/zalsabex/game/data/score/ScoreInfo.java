package com.zalsabex.game.data.score;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.network.score.FriendScoreRequest;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.ScoreInfoDao;
import com.zalsabex.game.orm.bean.DBScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the best score data of a certain user in certain game
 *
 */
public class ScoreInfo {

    private int mUserId;
    private int mScore;
    /**
     * The DAO is fetched when the instance is created, so the database manager must be ready
     * before any ScoreInfo is constructed.
     */
    ScoreInfoDao mDao = DatabaseManager.getInstance().getScoreInfoDao();
    private DataRequestWrapper<ScoreInfo, List<DBScoreInfo>> mScoreRequest;

    public int getScore() {
        return mScore;
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * Initialize the properties with a best score record from db
     *
     * @param dbScoreInfo Best score record from database
     */
    public ScoreInfo(DBScoreInfo dbScoreInfo) {
        initFromDBObject(dbScoreInfo);
    }

    public ScoreInfo() {
    }

    /**
     * Get the friends' best score list
     *
     * @param gameId Game that scores belongs to
     * @return List of best score records for friends
     */
    public List<ScoreInfo> getFriendScores(long gameId) {
        // Reads only what is already stored locally; call refreshScoreList to pull fresh scores
        // from the server first.
        List<DBScoreInfo> scoreInfo = mDao.getScoreForGame(gameId);

        List<ScoreInfo> scoreList = new ArrayList<ScoreInfo>();
        for (DBScoreInfo dbScoreInfo : scoreInfo) {
            scoreList.add(new ScoreInfo(dbScoreInfo));
        }

        return scoreList;
    }

    /**
     * refresh the best score list
     *
     * @param getObserver The observer for the refresh request
     * @return return true if request can be triggered successfully, otherwise return false
     */
    public boolean refreshScoreList(long gameId, DataRefreshListener<ScoreInfo> getObserver) {
        // Each call builds a new request wrapper, so listeners added on earlier calls are not
        // carried over to this one.
        initScoreRequest(gameId);
        mScoreRequest.addRefreshListener(getObserver);
        return mScoreRequest.refresh();
    }

    private void initScoreRequest(long gameId) {
        mScoreRequest = new DataRequestWrapper<ScoreInfo, List<DBScoreInfo>>
                (new FriendScoreRequest(gameId)) {

            @Override
            protected ScoreInfo parseOnSuccess(List<DBScoreInfo> output) {
                // The downloaded list is not parsed into this object; listeners receive this same
                // instance and should re-read scores through getFriendScores.
                return ScoreInfo.this;
            }

            @Override
            protected boolean isRefreshNeeded() {
                // Always true, so every call goes to the server with no cool down.
                return true;
            }
        };
    }

    /**
     * Initialize this instance from a database record (hide the database dependencies)
     *
     * @param bestScoreList Best score record from database
     */
    private void initFromDBObject(DBScoreInfo bestScoreList) {
        mScore = bestScoreList.getScore();
        // The stored user id is narrowed to int; values beyond the int range wrap around.
        mUserId = (int) bestScoreList.getUserId();
    }
}

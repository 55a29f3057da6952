package com.zalsabex.game.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A buddy's score in one game, as stored by BuddyScoreListProcessor and read by ScoreInfoDao.
 */
@DatabaseTable(tableName = "score_info")
public class DBScoreInfo {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(columnName = "gameId", index = true)
    private long gameId;

    @DatabaseField(columnName = "userId")
    private long userId;

    @DatabaseField(columnName = "score")
    private int score;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

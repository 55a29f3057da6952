/*
 * Decodes a friends' score response for one game and converts each score into a DBScoreInfo. It
 * replaces the stored scores for that game and posts the list as BUDDY_SCORE_LIST_CMD, or posts
 * null on failure.
 */
package com.zalsabex.game.logic.processors.score;

import Mobile.Game.GetUserFriendsAppScoreResponse;
import Mobile.Game.ScoreInfo;

import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.ScoreInfoDao;
import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.veltenex.event.NotificationCenter;
import com.veltenex.wire.WireUtil;

import java.util.ArrayList;
import java.util.List;

public class BuddyScoreListProcessor extends AbstractTCPProcessor {
    
    public final static String BUDDY_SCORE_LIST_CMD = "BUDDY_SCORE_LIST_CMD";

    @Override
    public void processLogic(byte[] buf, int offset, int count) {
        ScoreInfoDao scoreInfoDao = DatabaseManager.getInstance().getScoreInfoDao();
        GetUserFriendsAppScoreResponse res = WireUtil.parser.parseFrom(buf, offset, count, GetUserFriendsAppScoreResponse.class);
        
        if (!res.success) {
            NotificationCenter.post(BUDDY_SCORE_LIST_CMD, (Object) null);
        } else {
            // The game id is parsed from the response's reqid; a non-numeric value throws
            // NumberFormatException, which the base class's process logs, and then nothing is
            // posted.
            long gameId = Long.parseLong(res.reqid);
            List<DBScoreInfo> scoreList = new ArrayList<DBScoreInfo>();
            
            // With no score list, the stored scores are left untouched and an empty list is still
            // posted.
            if (res.score != null) {
                for (ScoreInfo scoreInfo : res.score) {
                    DBScoreInfo dbScoreInfo = new DBScoreInfo();
                    dbScoreInfo.setUserId(scoreInfo.userid);
                    dbScoreInfo.setGameId(gameId);
                    dbScoreInfo.setScore(scoreInfo.score);
                    scoreList.add(dbScoreInfo);
                }
                
                scoreInfoDao.updateScoresForGame(gameId, scoreList);
            }
            
            NotificationCenter.post(BUDDY_SCORE_LIST_CMD, scoreList);
        }
    }

    public int getCommand() {
        return 3;
    }

}

/*
 * Turns a reply to a friends' score request into stored score rows and a bus event. processLogic
 * parses the bytes. On success it rebuilds the game's score list, replaces that game's rows
 * through ScoreInfoDao and fires BUDDY_SCORE_LIST_CMD with the list. On failure it fires the same
 * event with null, which NetworkRequest.fire reports to listeners as LOGIC_ERROR.
 */
package com.zalsabex.game.logic.processors.score;

import com.veltenex.chat3.ProtoCodec;
import Mobile.Game.GetUserFriendsAppScoreResponse;
import Mobile.Game.ScoreInfo;

import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.ScoreInfoDao;
import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.veltenex.event.bus.BannerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Processes score list for a game
 *
 */
public class BuddyScoreListProcessor extends AbstractTCPProcessor {
    
    public static final String BUDDY_SCORE_LIST_CMD = "BUDDY_SCORE_LIST_CMD";
   
    @Override
    public void processLogic(byte[] data, int off, int len) throws IOException {
        ScoreInfoDao dao = DatabaseManager.getInstance().getScoreInfoDao();
        GetUserFriendsAppScoreResponse response = ProtoCodec.CursorCodec.parseFrom(data, off, len, GetUserFriendsAppScoreResponse.class);

        if (!response.success) {
            BannerAdapter.fireEvent(BUDDY_SCORE_LIST_CMD, (Object) null);
        } else {

            // the request id carries the game id
            long gameId = Long.parseLong(response.reqid);

            // Long.parseLong above throws NumberFormatException on a non-numeric reqid;
            // FriendScoreRequest sets it to the decimal game id.
            List<DBScoreInfo> scores = new ArrayList<>();
            // With no score entries the stored rows stay as they were, and an empty list is still
            // fired, so listeners see success.
            if (response.score != null) {
                for (ScoreInfo score : response.score) {
                    DBScoreInfo scoreInfo = new DBScoreInfo();
                    scoreInfo.setUserId(score.userid.intValue());
                    // Example: reqid "42" with two entries gives two rows, each with gameId 42 and
                    // its own user id and score.
                    scoreInfo.setGameId(gameId);
                    scoreInfo.setScore(score.score);
                    scores.add(scoreInfo);
                }
                dao.updateScoresForGame(gameId, scores);
            }

            BannerAdapter.fireEvent(BUDDY_SCORE_LIST_CMD, scores);
        }
    }
    
    @Override
    public int getCommand() {
        // Matches the 3 that FriendScoreRequest passes as the second NetworkPacket argument.
        return 3;
    }
}

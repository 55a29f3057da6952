/*
 * Builds the request for friends' scores in one game: the constructor fixes the game id and uses
 * its decimal text as the request id, and getNetworkPacket encodes a GetUserFriendsAppScore
 * message and wraps the bytes in a NetworkPacket under fixed numbers.
 */
package com.zalsabex.game.network.score;

import Mobile.Game.GetUserFriendsAppScore;

import com.zalsabex.game.network.TCPNetworkRequest;
import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public class FriendScoreRequest extends TCPNetworkRequest<List<DBScoreInfo>> {

    private final long mGameId;
    private final String mRequestId;

    public FriendScoreRequest(long gameId) {
        super("BUDDY_SCORE_LIST_CMD");
        mGameId = gameId;
        // Game id 42 gives the request id "42".
        mRequestId = String.valueOf(gameId);
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        GetUserFriendsAppScore.Builder b = new GetUserFriendsAppScore.Builder();
        b.reqid(mRequestId);
        b.os_type(2);
        b.appid((int)mGameId);

        return new NetworkPacket(171, 3, b.build().toByteArray());
    }
}

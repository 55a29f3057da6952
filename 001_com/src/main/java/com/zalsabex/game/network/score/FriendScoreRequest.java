/*
 * Asks over TCP for friends' scores in one game. The game id goes out as the reqid text, which
 * BuddyScoreListProcessor parses back to key the stored rows. The event name equals that
 * processor's BUDDY_SCORE_LIST_CMD, so the list it fires reaches these listeners.
 */
package com.zalsabex.game.network.score;

import Mobile.Game.GetUserFriendsAppScore$Builder;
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
        mRequestId = String.valueOf(gameId);
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        GetUserFriendsAppScore$Builder requestBuilder = new GetUserFriendsAppScore$Builder();
        requestBuilder.reqid(mRequestId);
        requestBuilder.os_type(2);
        // appid is an int, so gameId must fit that range; for gameId 42 the appid is 42 and the
        // reqid "42".
        requestBuilder.appid((int)mGameId);
        GetUserFriendsAppScore request = requestBuilder.build();
        
        return new NetworkPacket(171, 3, request.toByteArray());
    }
}

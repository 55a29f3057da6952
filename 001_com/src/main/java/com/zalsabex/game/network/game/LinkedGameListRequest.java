/*
 * Sends a GetUserGrantedApp message over TCP and waits for the "LINKED_GAME_LIST_CMD" event, whose
 * payload listeners receive as the list of game infos.
 */
package com.zalsabex.game.network.game;

import Mobile.Game.GetUserGrantedApp$Builder;
import Mobile.Game.GetUserGrantedApp;

import com.zalsabex.game.network.TCPNetworkRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.network.NetworkPacket;
import com.veltenex.model.RequestId;

import java.util.List;

public class LinkedGameListRequest extends TCPNetworkRequest<List<DBGameInfo>> {

    private final String mLocale;
    private final RequestId mRequestId;

    public LinkedGameListRequest(String locale, RequestId requestId) {
        // Listeners hear a reply only when an event with exactly this name is fired on
        // BannerAdapter.
        super("LINKED_GAME_LIST_CMD");
        mLocale = locale;
        mRequestId = requestId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        GetUserGrantedApp$Builder requestBuilder = new GetUserGrantedApp$Builder();
        requestBuilder.locale(mLocale);
        requestBuilder.os_type(2);
        requestBuilder.reqid(mRequestId.toDecimalString());
        GetUserGrantedApp request = requestBuilder.build();

        // The packet wraps the encoded message bytes, which TCPNetworkRequest sends as
        // packet.getBytes().
        return new NetworkPacket(171, 2, request.toByteArray());
    }

}

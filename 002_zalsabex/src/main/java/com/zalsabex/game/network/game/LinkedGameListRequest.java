/*
 * TCP request for the user's granted apps, subscribed to "LINKED_GAME_LIST_CMD", the same string
 * that LinkedGameListProcessor fires.
 */
package com.zalsabex.game.network.game;

import Mobile.Game.GetUserGrantedApp;

import com.zalsabex.game.network.TCPNetworkRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.request.RequestId;
import com.veltenex.tcp.NetworkPacket;

import java.util.List;

public class LinkedGameListRequest extends TCPNetworkRequest<List<DBGameInfo>> {

    private final String mLocale;
    private final RequestId mRequestId;

    public LinkedGameListRequest(String locale, RequestId requestId) {
        super("LINKED_GAME_LIST_CMD");
        mLocale = locale;
        mRequestId = requestId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        // Builds the GetUserGrantedApp message from the stored locale and request id, with os_type
        // fixed at 2, and wraps its serialized bytes in a packet created with the fixed arguments
        // 171 and 2.
        GetUserGrantedApp.Builder builder = new GetUserGrantedApp.Builder();
        builder.locale(mLocale);
        builder.os_type(2);
        builder.reqid(mRequestId.getValue());
        
        return new NetworkPacket(171, 2, builder.build().toByteArray());
    }
}

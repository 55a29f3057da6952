/*
 * Sends a RequestMessage prepared by the caller. Before sending, it stamps the message with the
 * signed-in user's id and logs both the user id and the request id.
 */
package com.zalsabex.club.network.club;

import MessageCenterNS.RequestMessage;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.manager.AccountManager;
import com.veltenex.util.Logger;
import com.veltenex.callsignal.FramedPacket;

public class ClubGetMessagesRequest extends TCPNetworkRequest {

    private RequestMessage.Builder builder;

    public ClubGetMessagesRequest(RequestMessage.Builder builder) {
        super("");
        this.builder = builder;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        // This writes into the caller's builder, so a builder that is reused later keeps this user
        // id.
        builder.user_id(AccountManager.getUserId());
        Logger.log("club get message, userId=" + builder.user_id + ", reqId=" + builder.request_id.toString());
        return new FramedPacket( 0xa2, 51, builder.build().toByteArray());
    }
 }

/*
 * Takes a RequestMessage builder that the caller has already prepared and, when the packet is
 * built, stamps it with the current account's user id, logs it and serializes it.
 */
package com.zalsabex.club.network.club;

import MessageCenterNS.RequestMessage;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.manager.AccountManager;
import com.veltenex.util.Logger;
import com.veltenex.network.NetworkPacket;

public class ClubGetMessagesRequest extends TCPNetworkRequest {
    
    private RequestMessage.Builder builder;

    public ClubGetMessagesRequest(RequestMessage.Builder builder)
    {
        super("");
        this.builder = builder;
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        
        // The builder is shared with the caller and changed here, so user_id is overwritten on
        // every build. request_id must already be set, because the log line calls toString on it.
        builder.user_id(AccountManager.getUserId());
        Logger.log("club get message, userId=" + this.builder.user_id + ", reqId=" + this.builder.request_id.toString());
        
        return new NetworkPacket(162, 51, this.builder.build().toByteArray());
    }
}

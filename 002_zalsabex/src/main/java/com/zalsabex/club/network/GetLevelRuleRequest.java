/*
 * Asks for the level rules with a packet that carries only this request's decimal id, built each
 * time start() on the base class calls getNetworkPacket.
 */
package com.zalsabex.club.network;

import com.zalsabex.club.protocol.GetLevelRule$Builder;
import com.veltenex.callsignal.FramedPacket;

public class GetLevelRuleRequest extends TCPNetworkRequest {

    public GetLevelRuleRequest() {
        super(".GET_LEVEL_RULE");
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetLevelRule$Builder builder = new GetLevelRule$Builder();
        builder.RequestId(getId().toDecimalString());
        return new FramedPacket(162,
                28,
                builder.build().toByteArray());

    }

}

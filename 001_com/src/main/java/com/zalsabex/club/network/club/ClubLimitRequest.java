/*
 * Sends a RequestMyLimit message carrying only this request's decimal id. It relies on the
 * implicit default constructor, so no processor tag is passed to the superclass.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestMyLimit;
import com.veltenex.callsignal.FramedPacket;

public class ClubLimitRequest extends TCPNetworkRequest {
    @Override
    protected FramedPacket getNetworkPacket() {
        RequestMyLimit.Builder p = new RequestMyLimit.Builder();
        p.RequestId(getId().toDecimalString());
        return new FramedPacket(0xa2, 15, p.build().toByteArray());
    }
}

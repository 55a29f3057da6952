/*
 * Requests member titles for a country code supplied by the caller, which is sent as the only
 * field of the packet; no request id is written into it.
 */
package com.zalsabex.club.network;

import com.zalsabex.club.protocol.GetMemberTitle$Builder;
import com.veltenex.callsignal.FramedPacket;

public class GetMemberTitleRequest extends TCPNetworkRequest {
    private String countryCode;

    public GetMemberTitleRequest(String countryCode) {
        super();
        this.countryCode = countryCode;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetMemberTitle$Builder builder = new GetMemberTitle$Builder();
        builder.CountryCode(countryCode);
        return new FramedPacket(162,
                41,
                builder.build().toByteArray());
    }
}

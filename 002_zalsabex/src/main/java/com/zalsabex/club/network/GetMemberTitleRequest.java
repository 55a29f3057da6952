package com.zalsabex.club.network;

import com.zalsabex.club.protocol.GetMemberTitle$Builder;
import com.veltenex.network.NetworkPacket;

/**
 * Fetches member titles for one country (command 41).
 */
public class GetMemberTitleRequest extends TCPNetworkRequest {
    private String countryCode;

    public GetMemberTitleRequest(String countryCode) {
        super();
        this.countryCode = countryCode;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        // Unlike the other requests, no RequestId is set here, so a reply cannot be matched by id.
        GetMemberTitle$Builder builder = new GetMemberTitle$Builder();
        builder.CountryCode(countryCode);
        return new NetworkPacket(162,
                41,
                builder.build().toByteArray());
    }
}

/*
 * Fetches nearby buzz posts by id, sending the caller's id list and this request's decimal id. The
 * request id is the fresh one from the base class's no-argument constructor.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.GetNearbyBuzz$Builder;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class GetNearbyClubBuzzRequest extends TCPNetworkRequest {
    private List<Long> itemIdList;

    public GetNearbyClubBuzzRequest(List<Long> itemIdList) {
        this.itemIdList = itemIdList;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetNearbyBuzz$Builder builder = new GetNearbyBuzz$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.NearbyBuzzIds(itemIdList);
        return new FramedPacket(162,
                48, builder.build()
                        .toByteArray());
    }

}

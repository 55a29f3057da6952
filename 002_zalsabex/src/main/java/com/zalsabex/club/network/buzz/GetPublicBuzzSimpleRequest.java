/*
 * Requests a page of public buzz summaries for a club, sending the club id, the requested count
 * and this request's decimal id.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.GetPublicBuzzSimple$Builder;
import com.veltenex.callsignal.FramedPacket;

public class GetPublicBuzzSimpleRequest extends TCPNetworkRequest {
    private int clubId;
    private int requestNum;
    private long lastBuzzId = -1;

    public GetPublicBuzzSimpleRequest(int clubId, int requestNum) {
        super("GetPubissBuzzSimpleProcessor");
        this.clubId = clubId;
        // The count is stored as given, with no cap like the limit of 50 in BuzzGetListRequest.
        this.requestNum = requestNum;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetPublicBuzzSimple$Builder builder = new GetPublicBuzzSimple$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubId(clubId);
        builder.RequestNum(requestNum);
        // While lastBuzzId is at its initial -1, the LastBuzzid field is omitted.
        if (lastBuzzId != -1) {
            builder.LastBuzzid(lastBuzzId);
        }

        return new FramedPacket(162,
                47, builder
                        .build().toByteArray());
    }
}

/*
 * Fetches full buzz posts by id for one club, sending the caller's id list, the club id and this
 * request's decimal id. The list is kept as passed, so changes made to it before start() are sent.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.GetBuzz$Builder;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class BuzzGetContentRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final List<Long> mBuzzIds;

    public BuzzGetContentRequest(int clubId, List<Long> buzzIds) {
        super("BuzzGetContentProcessor");
        mClubId = clubId;
        mBuzzIds = buzzIds;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetBuzz$Builder builder = new GetBuzz$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.BuzzIds(mBuzzIds);
        builder.ClubId(mClubId);
        return new FramedPacket(162,
                26, builder
                        .build().toByteArray());
    }

}

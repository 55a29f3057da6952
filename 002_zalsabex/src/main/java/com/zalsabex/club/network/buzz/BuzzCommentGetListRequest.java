/*
 * Requests the comment summaries for a set of buzz posts in one club, sending the club id, the
 * buzz id list and this request's decimal id.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.GetBuzzCommentSimple$Builder;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class BuzzCommentGetListRequest extends TCPNetworkRequest {
    private final int clubId;
    private final List<Long> buzzIds;

    public BuzzCommentGetListRequest(int clubId, List<Long> buzzIds) {
        super("BuzzCommentGetListProcessor");
        this.clubId = clubId;
        this.buzzIds = buzzIds;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetBuzzCommentSimple$Builder builder = new GetBuzzCommentSimple$Builder();
        builder.ClubId(clubId);
        builder.BuzzIds(buzzIds);
        builder.RequestId(getId().toDecimalString());
        return new FramedPacket(162,
                39,
                builder.build().toByteArray());
    }

    /**
     * Returns the same list object the constructor received, so any later change the caller makes
     * to that list shows up here.
     */
    public List<Long> getBuzzIdList() {
        return buzzIds;
    }
}

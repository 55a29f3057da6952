/*
 * Fetches the full content of comments by id within one club. The club id and the caller's comment
 * id list are kept as given and written, with this request's decimal id, into the packet when
 * start() builds it.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.GetBuzzComment$Builder;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class BuzzCommentGetContentRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final List<Long> mCommentIds;

    public BuzzCommentGetContentRequest(int clubId, List<Long> commentIds) {
        super("BuzzCommentGetContentProcessor");
        mClubId = clubId;
        mCommentIds = commentIds;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetBuzzComment$Builder builder = new GetBuzzComment$Builder();
        builder.ClubId(mClubId);
        builder.RequestId(getId().toDecimalString());
        builder.CommentIds(mCommentIds);
        return new FramedPacket(162,
                27, builder.build()
                        .toByteArray());
    }

}

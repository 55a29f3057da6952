/*
 * Posts a comment on a buzz, built as a BuzzComment at construction and wrapped with this
 * request's decimal id at send time. One constructor sets a caller-chosen comment type with no
 * text; the other posts text with type 0 and an optional mentioned user.
 */
package com.zalsabex.club.network.buzz;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.PostBuzzComment$Builder;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

public class BuzzCommentPostRequest extends TCPNetworkRequest {
    private final BuzzComment buzzComment;

    public BuzzCommentPostRequest(long buzzid, int clubid, int commenttype) {
        super("BuzzCommentPostProcessor");
        BuzzComment.Builder builder = new BuzzComment.Builder();
        builder.buzzid(buzzid);
        builder.clubid(clubid);
        builder.commenttype(commenttype);
        buzzComment = builder.build();
    }

    public BuzzCommentPostRequest(long buzzid, int clubid, String content,
            int mentionUid) {
        BuzzComment.Builder builder = new BuzzComment.Builder();
        builder.buzzid(buzzid);
        builder.clubid(clubid);
        // A mention uid of 0 leaves mentioneduid unset in the comment.
        if (mentionUid != 0) {
            builder.mentioneduid(mentionUid);
        }
        builder.commenttype(0);
        // String.getBytes uses the platform default charset, and a null content throws here.
        builder.content(ByteString.of(content.getBytes()));
        buzzComment = builder.build();
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        PostBuzzComment$Builder builder = new PostBuzzComment$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.BuzzComment(buzzComment);
        return new FramedPacket(162,
                25, builder
                        .build().toByteArray());
    }

}

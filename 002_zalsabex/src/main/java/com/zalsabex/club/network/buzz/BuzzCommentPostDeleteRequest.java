/*
 * Deletes a buzz comment identified by a local database key. The key is stored at construction;
 * only when start() builds the packet is the comment row loaded, supplying the club, buzz and
 * comment ids and the comment type.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.protocol.DeleteBuzzComment$Builder;
import com.veltenex.callsignal.FramedPacket;

public class BuzzCommentPostDeleteRequest extends TCPNetworkRequest {
    private final String Id;

    public BuzzCommentPostDeleteRequest(String Id) {
        super("BuzzCommentPostDeleteProcessor");
        this.Id = Id;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        DBClubBuzzCommentInfo comment = DatabaseManager.getInstance()
                .getClubBuzzCommentDao().get(Id);
        // With no such row there is nothing to delete; returning null makes start() return false
        // without sending.
        if (comment == null) {
            return null;
        }
        DeleteBuzzComment$Builder builder = new DeleteBuzzComment$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubId(comment.getClubId());
        builder.BuzzId(comment.getBuzzId());
        builder.CommentId(comment.getCommentId());
        builder.commenttype(comment.getCommentType());
        return new FramedPacket(162,
                38,
                builder.build().toByteArray());
    }

}

/*
 * Deletes a buzz post named by a local database key, under a RequestId the caller supplies rather
 * than a fresh one. The post row is read when start() builds the packet, giving the club and buzz
 * ids to send.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.DeleteBuzz$Builder;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.callsignal.FramedPacket;

public class BuzzPostDeleteRequest extends TCPNetworkRequest {
    private final String Id;

    public BuzzPostDeleteRequest(String Id, RequestId requestId) {
        super("BuzzDeleteProcessor", requestId);
        this.Id = Id;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        DBClubBuzzPost post = DatabaseManager.getInstance()
                .getClubBuzzPostDao().get(Id);
        // If the row is missing, the miss is logged and null is returned, so start() sends nothing
        // and returns false.
        if (post != null) {
            DeleteBuzz$Builder builder = new DeleteBuzz$Builder();
            builder.RequestId(getId().toDecimalString());
            builder.ClubId(post.getClubId());
            builder.BuzzId(post.getBuzzId());
            return new FramedPacket(
                    162,
                    36,
                    builder.build().toByteArray());
        } else
            Logger.log("the club post allready deleted id = " + Id);
        return null;
    }
}

/*
 * Asks to hand a club over to a user. The club id and the user id are sent in a TransferOwner
 * message with this request's decimal id, framed with 0xa2 and 40.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.TransferOwner;
import com.veltenex.callsignal.FramedPacket;

public class ClubTransferRequest extends TCPNetworkRequest {

    int clubId;
    int userId;
    public ClubTransferRequest(int clubId, int userId) {
        // The processor tag here is a plain name rather than the dotted form the other requests
        // pass.
        super("ClubTransferProcessor");
        this.clubId = clubId;
        this.userId = userId;
    }
    @Override
    protected FramedPacket getNetworkPacket() {
        TransferOwner.Builder builder = new TransferOwner.Builder();
        builder.ClubId(clubId);
        builder.RequestId(getId().toDecimalString());
        builder.UserId(userId);
        return new FramedPacket(0xa2, 40, builder.build().toByteArray());
    }
}

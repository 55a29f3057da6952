/*
 * Asks for the clubs of a given user. A RequestHisClub message with this request's decimal id and
 * the stored user id is framed with 162 and 29.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestHisClub;
import com.veltenex.callsignal.FramedPacket;

public class ClubGetYourListRequest extends TCPNetworkRequest {
    private final int mUserId;

    /**
     * The user id is stored as given, with no validation.
     */
    public ClubGetYourListRequest(int userid) {
        super(".CLUB_GET_YOUR_LIST");
        this.mUserId = userid;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestHisClub.Builder builder = new RequestHisClub.Builder()
                .RequestId(getId().toDecimalString())
                .Userid(mUserId);
        return new FramedPacket(162,
                29, builder.build().toByteArray());
    }

}

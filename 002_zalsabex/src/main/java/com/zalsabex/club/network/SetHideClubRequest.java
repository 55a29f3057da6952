/*
 * Sends whether the given user's club should be hidden, together with the user id and this
 * request's decimal id. The flag and the user are fixed at construction and encoded when start()
 * asks for the packet.
 */
package com.zalsabex.club.network;

import com.zalsabex.club.protocol.SetHideClub$Builder;
import com.veltenex.callsignal.FramedPacket;

public class SetHideClubRequest extends TCPNetworkRequest {

    boolean hideMyClub = false;
    int userId;

    public SetHideClubRequest(boolean hideMyClub, int userId) {
        super(".HIDE_MY_CLUB");
        this.hideMyClub = hideMyClub;
        this.userId = userId;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        SetHideClub$Builder builder = new SetHideClub$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.HideMyClub(hideMyClub);
        builder.Userid(userId);
        return new FramedPacket(162,
                52,
                builder.build().toByteArray());
    }

}

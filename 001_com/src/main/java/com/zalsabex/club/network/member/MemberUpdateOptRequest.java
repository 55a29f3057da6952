/*
 * Sets this member's option value for one club. getNetworkPacket sends the club id and the option
 * in a SetMemberOpt message, tagged with this request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetMemberOpt;
import com.veltenex.callsignal.FramedPacket;

public class MemberUpdateOptRequest extends TCPNetworkRequest {
    private final int clubId;
    private final int opt;

    public MemberUpdateOptRequest(int clubId, int opt) {
        super(".CLUB_MEMBER_SET_OPT");
        this.clubId = clubId;
        this.opt = opt;
    }

    /**
     * Returns the option value this request sends, so the value can be read back from the request.
     */
    public int getOpt() {
        return opt;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        SetMemberOpt.Builder builder = new SetMemberOpt.Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubId(clubId);
        builder.Opt(opt);
        return new FramedPacket(162, 22, builder.build().toByteArray());
    }
}

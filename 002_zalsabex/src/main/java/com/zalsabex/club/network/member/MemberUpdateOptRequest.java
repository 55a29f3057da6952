/*
 * Sends a member option value for a club, tagged with this request's id. The value is also exposed
 * through getOpt, so it can be read back after sending.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetMemberOpt;
import com.veltenex.network.NetworkPacket;

public class MemberUpdateOptRequest extends TCPNetworkRequest {

    private final int clubId;
    /**
     * Passed through unchanged; this code places no range on it.
     */
    private final int opt;

    public MemberUpdateOptRequest(int clubId, int opt) {
        super(".CLUB_MEMBER_SET_OPT");
        this.clubId = clubId;
        this.opt = opt;
    }

    public int getOpt() {
        return this.opt;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetMemberOpt.Builder builder = new SetMemberOpt.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubId(clubId);
        builder.Opt(opt);
        return new NetworkPacket(162,
                22, builder.build().toByteArray());
    }

}

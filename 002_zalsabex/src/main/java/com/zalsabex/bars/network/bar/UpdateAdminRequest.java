package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.callsignal.FramedPacket;

/**
 * Makes a member an admin of a bar (1) or takes the role back (0), on the same UpdateBarMember
 * message as BanUserRequest; the user's name is kept as context for the answer.
 */
public class UpdateAdminRequest extends TCPBarNetworkRequest {
    private final int mBarId;
    private final int mUserId;
    private final int mAdmin;
    private final String mUserName;

    public UpdateAdminRequest(int barId, int userId, int admin, String userName) {
        super();
        mBarId = barId;
        mUserId = userId;
        mAdmin = admin;
        mUserName = userName;
    }

    @Override
    protected String getResponseEvent() {
        return "update_admin_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).userid(mUserId).status(mAdmin);
        builder.requestid(getId().toByteString());

        putContext(getId(), mUserName);
        return new FramedPacket(163, 19, builder.build().toByteArray());
    }
}

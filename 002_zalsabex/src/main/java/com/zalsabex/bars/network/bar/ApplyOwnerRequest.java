/*
 * Sends a bar membership update for the given bar with status 0 and a reason, and delivers the
 * reply as "apply_owner_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.squareup.wire.ByteString;

public class ApplyOwnerRequest extends TCPBarNetworkRequest
{
    private int mBarId;
    private String reason;
    
    public ApplyOwnerRequest(int barId, String reason, MainThreadSubscriber subscriber) 
    {
        super(subscriber);
        
        mBarId = barId;
        this.reason = reason;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId);
        builder.requestid(getId().toByteString());
        // Only the bar id and status are set; unlike BanUserRequest no userid is given.
        builder.status(0);
        
        // The reason is not a field of UpdateBarMember: it travels as the bytes of a separate
        // UpdateMemberExtraInfo message in protoinfo, so the receiver must decode protoinfo to
        // read it.
        UpdateMemberExtraInfo.Builder memberExtra = new UpdateMemberExtraInfo.Builder();
        memberExtra.reason(this.reason);
        builder.protoinfo(ByteString.of(memberExtra.build().toByteArray()));
        
        return new FramedPacket(163, 20, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "apply_owner_received";
    }
}

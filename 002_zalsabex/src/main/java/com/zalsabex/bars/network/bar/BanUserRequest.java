/*
 * Bans a user from a bar by sending UpdateBarMember with status 3, the target user id, the
 * duration as recoverytime, and a reason nested as a serialized UpdateMemberExtraInfo. The
 * parameters are logged first, and the reply is delivered as "ban_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;
import com.squareup.wire.ByteString;

public class BanUserRequest extends TCPBarNetworkRequest 
{
    private int mBarId;
    private int mUserId;
    private int mDuration;
    private String reason;
    
    public BanUserRequest(int barId, int userId, int duration, String reason, MainThreadSubscriber subscriber) 
    {
        super(subscriber);
        this.mBarId = barId;
        this.mUserId = userId;
        this.mDuration = duration;
        this.reason = reason;
    }
    
    @Override
    protected FramedPacket getNetworkPacket() 
    {
        ErrorLogger.log("Send ban, mBarId=" + mBarId + ", userId=" + mUserId + ", duration=" + mDuration + ", reason=" + reason);
        
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder(); 
        
        builder.barid(mBarId).userid(mUserId);
        // The duration is passed through unchanged as recoverytime, with no unit conversion in
        // this class.
        builder.recoverytime(mDuration);
        builder.status(3);
        
        builder.requestid(getId().toByteString());
        UpdateMemberExtraInfo.Builder memberInfo = new UpdateMemberExtraInfo.Builder();
        memberInfo.reason(reason);
        // Unlike the delete requests, protoinfo is attached even when reason is null.
        builder.protoinfo(ByteString.of(memberInfo.build().toByteArray()));
        
        return new FramedPacket(163, 25, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "ban_received";
    }
    
}

/*
 * Sends an UpdateBarMember message with status 2 for a user in a bar, with the duration as
 * recovery time, framed as command 163/24. The whole request is stored as context, so whoever
 * reads it back gets the user id through getUserId. The reason is only written to the log; it is
 * not placed in the message.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;

public class KickUserRequest extends TCPBarNetworkRequest
{
	private int mBarId;
	private int mUserId;
	private int mDuration;
	private String reason;

	public KickUserRequest(int barId, int userId, int duration, String reason, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		mBarId = barId;
		mUserId = userId;
		mDuration = duration;
		this.reason = reason;
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		// The context is stored before logging and building, keyed by the same request id that
		// goes into the message.
		this.putContext(mRequestId, this);
		ErrorLogger.log("Send kick, mBarId=" + mBarId + ", userId=" + mUserId + ", duration=" + mDuration + ", reason=" + reason, new Object[0]);
		
		UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
		builder.barid(mBarId).userid(mUserId);
		builder.recoverytime(mDuration);
		builder.status(2);
		builder.requestid(getId().toByteString());
		
		return new FramedPacket(163, 24, builder.build().toByteArray());
	}
	
	public int getUserId()
	{
		return this.mUserId;
	}
	
	
	@Override
	protected String getResponseEvent()
	{
		return "kick_received";
	}

}

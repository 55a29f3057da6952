/*
 * Sends an UpdateBarMember message with status 0 for a bar, framed as command 163/17. It stores
 * the bar id as context under the request id, so the join response handler can tell which bar the
 * answer concerns.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class JoinBarRequest extends TCPBarNetworkRequest
{
	private int mBarId;
	/**
	 * Uses the base no-argument constructor, so no subscriber is attached.
	 */
	public JoinBarRequest(int barId)
	{
		mBarId = barId;
	}
	
	public JoinBarRequest(int barId, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		mBarId = barId;
	}
	
	@Override
	protected String getResponseEvent()
	{
		return "join_bar_received";
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
		builder.barid(mBarId);
		builder.requestid(getId().toByteString());
		builder.status(0);
		this.putContext(mRequestId, mBarId);
		return new FramedPacket(163, 17, builder.build().toByteArray());
	}
}

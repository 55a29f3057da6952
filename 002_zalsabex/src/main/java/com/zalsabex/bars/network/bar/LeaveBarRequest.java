/*
 * Sends an UpdateBarMember message with status 1 for a bar, framed as command 163/18 and answered
 * on the leave event. Unlike JoinBarRequest, it stores no context, so no bar id is kept for the
 * response handler.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class LeaveBarRequest extends TCPBarNetworkRequest
{
	private int mBarId;
	public LeaveBarRequest(int barId, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		mBarId = barId;
	}
	@Override
	protected FramedPacket getNetworkPacket()
	{
		UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
		builder.barid(mBarId);
		builder.requestid(getId().toByteString());
		builder.status(1);
		return new FramedPacket(163, 18, builder.build().toByteArray());
	}
	@Override
	protected String getResponseEvent()
	{
		return "leave_bar_received";
	}

}

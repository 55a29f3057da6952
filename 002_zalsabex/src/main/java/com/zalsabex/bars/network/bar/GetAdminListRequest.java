/*
 * Requests the list tied to a bar by sending RequestObjectList with the bar id as object id,
 * logging the bar id first, and delivers the reply as "get_admin_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;

public class GetAdminListRequest extends TCPBarNetworkRequest
{
	int barId;

	public GetAdminListRequest(int barId, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		this.barId = barId;
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		RequestObjectList.Builder builder = new RequestObjectList.Builder();
		// Cast to long because objid takes a long id, while the bar id is an int.
		builder.objid((long) barId);
		builder.requestid(getId().toByteString());
		ErrorLogger.log("barId=" + barId);
		return new FramedPacket(163, 22, builder.build().toByteArray());
	}

	@Override
	protected String getResponseEvent()
	{
		return "get_admin_received";
	}

}

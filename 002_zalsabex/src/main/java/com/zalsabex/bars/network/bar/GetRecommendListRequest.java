/*
 * Requests the recommended list, sending the locally stored list version. The message is built in
 * getNetworkPacket, so the version is whatever LocalStorage holds at send time, and the answer
 * comes back on the recommended-list event.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetRecommendListRequest extends TCPBarNetworkRequest
{

	public GetRecommendListRequest(MainThreadSubscriber subscriber)
	{
		super(subscriber);
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		RequestObjectList.Builder builder = new RequestObjectList.Builder();
		builder.version(LocalStorage.getInstance().getRecommendListVersion());
		builder.requestid(getId().toByteString());
		return new FramedPacket(163, 3, builder.build().toByteArray());
	}

	@Override
	protected String getResponseEvent()
	{
		return "get_recommended_list_received";
	}

}

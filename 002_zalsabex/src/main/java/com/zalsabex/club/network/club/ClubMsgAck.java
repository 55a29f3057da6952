/*
 * Acknowledges one club message like the plain ack does, but also stamps the sender's own user id,
 * taken from ApiManager when the packet is built.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.MessageAck;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.network.NetworkPacket;

public class ClubMsgAck extends TCPNetworkRequest {

	/**
	 * Kept as a boxed Long and passed straight to MsgId.
	 */
	private Long mMsgId;

	public ClubMsgAck(Long msgId) {
		super("");
		mMsgId = msgId;
	}

	@Override protected NetworkPacket getNetworkPacket() {
		MessageAck.Builder builder = new MessageAck.Builder();
		builder.RequestId(getId().getValue());
		builder.MsgId(mMsgId);
		// The user id is read when the packet is built, not when the ack is created.
		builder.FromUserId(ApiManager.getInstance().getUserAPI().getMyUserId());
		return new NetworkPacket(162, 20, builder.build().toByteArray());
	}
}

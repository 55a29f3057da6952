/*
 * Acknowledges one club message by its id, sending a MessageAck with the request id and the
 * message id. It uses the same frame numbers, 162 and 20, as the other ack class.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.MessageAck;
import com.veltenex.network.NetworkPacket;

public class ClubMessageAck extends TCPNetworkRequest {

	private long mMsgId;

	public ClubMessageAck(long msgId) {
		mMsgId = msgId;
	}

	@Override protected NetworkPacket getNetworkPacket() {
		MessageAck.Builder builder = new MessageAck.Builder();

		builder.RequestId(getId().getValue());
		builder.MsgId(mMsgId);

		return new NetworkPacket(162, 20, builder.build().toByteArray());
	}

}

/*
 * Acknowledges one message by id. The id given at construction is sent in a MessageAck together
 * with this request's decimal id, framed with 0xa2 and 20.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.MessageAck;
import com.veltenex.callsignal.FramedPacket;

/**
 * This class is created to acknowledge the message
 * 
 */
public class ClubMessageAck extends TCPNetworkRequest {
	private long mMsgId;

	public ClubMessageAck(final long msgid) {
		// The no-argument superclass constructor is used, so no processor tag is given.
		super();
		this.mMsgId = msgid;
	}

	
	@Override
	protected FramedPacket getNetworkPacket() {
		MessageAck.Builder p = new MessageAck.Builder();
		p.RequestId(getId().toDecimalString());
		p.MsgId(mMsgId);
		
		return new FramedPacket(0xa2, 20, p.build().toByteArray());
	}

}

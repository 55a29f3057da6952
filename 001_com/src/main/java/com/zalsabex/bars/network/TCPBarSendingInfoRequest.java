/*
 * Sends bytes that are already serialized, under a caller-given command and request id, expecting
 * no response command.
 */
package com.zalsabex.bars.network;

import com.veltenex.callsignal.FramedPacket;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.squareup.wire.Message;

public class TCPBarSendingInfoRequest extends TCPBarRequest {

	private byte[] mData;
	private int mCommand;
	
	public TCPBarSendingInfoRequest(long requestId, int command, byte[] extraByte) {
		super(new RequestId(requestId));
		mData = extraByte;
		mCommand = command;
	}
	
	@Override
	protected boolean startRequest() {
		FramedPacket packet = new FramedPacket(163, getRequestCommand(), mData);
		
		String[] nameSplit = this.getClass().getName().split("\\.");
		Logger.debug("send request "+ nameSplit[nameSplit.length-1]);
		
		preStartRequest();
		return TcpManager.getInstance().sendRawBytes(packet.toBytes());
		
	}
	
	@Override
	protected Message getMessage() {
		return null;
	}

	@Override
	protected int getRequestCommand() {
		return mCommand;
	}

	@Override
	protected int getResponseCommand() {
		// Reports the no-response value, 0.
		return NO_RESPONSE_NETWORK_POLICY;
	}

}

package com.zalsabex.bars.network;

import com.renvemex.network.d.Packet;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.n.EmptyResponse;
import com.veltenex.n.NetworkManager;
import com.squareup.wire.Message;

/**
 * Sends raw bytes under a caller-given command and request id, with no message building and no
 * reply expected.
 */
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
		Packet packet = new Packet(163, getRequestCommand(), mData);
		
		String[] nameSplit = this.getClass().getName().split("\\.");
		Logger.debug("send request "+ nameSplit[nameSplit.length-1]);
		
		EmptyResponse response = new EmptyResponse();
		preStartRequest();
		long res = NetworkManager.getInstance().send(packet, response, getId().getNetworkId());
		return (res != -1);
		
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
		return NO_RESPONSE_NETWORK_POLICY;
	}

}

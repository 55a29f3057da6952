package com.zalsabex.buzz.network;

import com.veltenex.model.RequestId;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.network.NetworkPacket;

/**
 * Base for requests sent over the shared TcpManager connection. Subclasses only build the
 * packet.
 */
public abstract class TCPNetworkRequest {

	private final RequestId mRequestId;

	protected TCPNetworkRequest() {
		mRequestId = new RequestId();
	}
	/**
	 * cmdTag is accepted but not stored; a new RequestId is always created.
	 */
	protected TCPNetworkRequest(String cmdTag) {
		mRequestId = new RequestId();
	}

	protected TCPNetworkRequest(String cmdTag, RequestId id) {
		mRequestId = id;
	}
	public final boolean start() {
		return startRequest();
	}

	/**
	 * A null packet means nothing is sent and start() reports false.
	 */
	private boolean startRequest() {
		NetworkPacket nwPacket = getNetworkPacket();
		if (nwPacket != null) {
			return TcpManager.getInstance().sendRawBytes(nwPacket.encode());
		}
		return false;
		
	}
	
	protected abstract NetworkPacket getNetworkPacket();
	
	public RequestId getId() {
	    return mRequestId;
	}
}

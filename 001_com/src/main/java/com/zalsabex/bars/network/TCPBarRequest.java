package com.zalsabex.bars.network;

import com.renvemex.network.a.b.IResponse;
import com.renvemex.network.d.Packet;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.loop.TaskLooper;
import com.veltenex.n.CommandResponse;
import com.veltenex.n.EmptyResponse;
import com.veltenex.n.NetworkManager;
import com.squareup.wire.Message;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base for bar TCP requests: builds a protobuf message, sends it as a packet and keeps per-request
 * context in a shared map.
 */
public abstract class TCPBarRequest {
	
	protected static final int NO_RESPONSE_NETWORK_POLICY = 0;
	protected RequestId mRequestId;
	
	static ConcurrentHashMap<RequestId, Object> contexts = new ConcurrentHashMap<RequestId, Object>();
	
	protected TCPBarRequest() {
		mRequestId = new RequestId();
	}
	
	protected TCPBarRequest(RequestId requestId) {
		mRequestId = requestId;
	}

	/**
	 * Null ids or contexts are ignored. Each entry is dropped after 40 seconds, so a response
	 * arriving later finds no context.
	 */
	public static void putContext(final RequestId requestId, Object context) {
		if(requestId == null || context == null) return;
		contexts.put(requestId, context);
		//remove RequestId & context from map after 40 seconds
		TaskLooper.getInstance().postDelayed(new Runnable() {
			@Override
			public void run() {
				contexts.remove(requestId);
			}
		}, 40000);
	}
	
	/**
	 * Returns null if the entry is absent or has already expired.
	 */
	public static Object removeContext(RequestId requestId) {
		Object value = contexts.get(requestId);
		if(value != null) {
			contexts.remove(requestId);
		}
		return value;
	}
	
	
	protected void preStartRequest() {
	}
	
	public boolean start() {
		return startRequest();
	}
	
	protected boolean startRequest() {
		
		Message message = getMessage();
		byte[] data = message.toByteArray();
		// The same payload bytes are passed to the response object as well.
		Packet packet = new Packet(163, getRequestCommand(), data);
		
		String[] nameSplit = this.getClass().getName().split("\\.");
		Logger.debug("send request "+ nameSplit[nameSplit.length-1]);
		
		int responseCmd = getResponseCommand();
		// A response command of 0 means no reply is expected.
		IResponse response = (responseCmd == NO_RESPONSE_NETWORK_POLICY) ? new EmptyResponse() :
		new CommandResponse(163, responseCmd, data);
		// Runs after the message is built but before sending, so context is in place before any
		// reply can arrive.
		preStartRequest();
		long res = NetworkManager.getInstance().send(packet, response, getId().getNetworkId());
		// A send result of -1 means failure.
		return (res != -1);
	}
	
	public RequestId getId() {
		return mRequestId;
	}

	protected abstract Message getMessage();

	protected abstract int getRequestCommand();

	protected abstract int getResponseCommand();

}

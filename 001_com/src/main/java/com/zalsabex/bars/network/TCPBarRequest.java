/*
 * Base for bar requests sent over the shared TCP connection: a subclass supplies the protobuf
 * message and its command, and startRequest frames and sends it. Contexts stored by request id let
 * a reply be matched to what was asked, and each one expires 40 seconds after it is put.
 */
package com.zalsabex.bars.network;

import com.veltenex.callsignal.FramedPacket;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.loop.TaskLooper;
import com.squareup.wire.Message;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TCPBarRequest {
	
	protected static final int NO_RESPONSE_NETWORK_POLICY = 0;
	protected RequestId mRequestId;
	
	// The one context map of the bar requests: the registered processors take it back through
	// TCPBarNetworkRequest.removeContext.
	static ConcurrentHashMap<RequestId, Object> contexts = TCPBarNetworkRequest.contexts;
	
	protected TCPBarRequest() {
		mRequestId = new RequestId();
	}
	
	protected TCPBarRequest(RequestId requestId) {
		mRequestId = requestId;
	}

	public static void putContext(final RequestId requestId, Object context) {
		// A null id or context is ignored and no removal is scheduled.
		if(requestId == null || context == null) return;
		contexts.put(requestId, context);
		//remove RequestId & context from map after 40 seconds
		TaskLooper.getInstance().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 40000 ms later on the task looper; removing a key that is already gone does
				// nothing.
				contexts.remove(requestId);
			}
		}, 40000);
	}
	
	public static Object removeContext(RequestId requestId) {
		// Returns null when nothing is stored for the id, for example after the 40-second expiry.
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
		// The serialized message is framed with 163 and the subclass's request command.
		FramedPacket packet = new FramedPacket(163, getRequestCommand(), data);
		
		// Logs the simple class name, for example KickUserRequest taken from its fully qualified
		// name.
		String[] nameSplit = this.getClass().getName().split("\\.");
		Logger.debug("send request "+ nameSplit[nameSplit.length-1]);
		
		// Runs after getMessage and before sending, so a subclass can put context from its built
		// state; the result is whatever sendRawBytes reports.
		preStartRequest();
		return TcpManager.getInstance().sendRawBytes(packet.toBytes());
	}
	
	public RequestId getId() {
		return mRequestId;
	}

	protected abstract Message getMessage();

	protected abstract int getRequestCommand();

	protected abstract int getResponseCommand();

}

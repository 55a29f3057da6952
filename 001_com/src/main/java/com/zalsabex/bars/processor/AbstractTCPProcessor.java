/*
 * Base class for TCP reply handlers. The transport calls process or processTimeout, which forward
 * to the subclass's processLogic or handleTimeout. Any exception is logged there rather than
 * passed back to the caller. Subclasses use ack to confirm a reply to the server and
 * fireNetworkErrorEvent to report a failed request. Each subclass's command number also serves as
 * its error command.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.renvemex.network.tcp.processor.TCPResponseProcessor;
import com.veltenex.error.ErrorCommandHandler;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.net.ConnectionManager;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import d.j;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public abstract class AbstractTCPProcessor implements TCPResponseProcessor, ErrorCommandHandler {

	@Override
	public void process(byte[] data, int offset, int length) {
		try {
			processLogic(data, offset, length);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	@Override
	public void processTimeout(byte[] data, int length) {
		try {
			handleTimeout(data, length);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Default does nothing; subclasses override it to parse the timed-out request and report its
	 * failure.
	 */
	protected void handleTimeout(byte[] data, int length) throws IOException {
	}

	protected void ack(j requestid) throws UnsupportedEncodingException {
		RequestId id = new RequestId(requestid);
		ConnectionManager.getInstance().getBarClient().sendAck(id.toBytes());
	}

	@Override
	public int getErrorCommand() {
		return getCommand();
	}

	protected void fireNetworkErrorEvent(String event, RequestId reqId) {
		// Code -1 with a null payload is what listeners of the given event name receive for a
		// failed request.
		NetworkEvent evt = new NetworkEvent(reqId, -1, null);
		EventDispatcher.dispatch(event, evt, BusType.NETWORK_BUS);
	}

	public abstract void processLogic(byte[] data, int offset, int length) throws IOException, JSONException;
}

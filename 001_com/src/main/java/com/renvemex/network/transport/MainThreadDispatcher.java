/*
 * Forwards PacketEventHandler events to another handler on the thread of a given Looper. Each
 * callback becomes a Message, and handleMessage() replays it to the target on that thread in the
 * order posted. Transport threads can therefore report events while the target only ever runs on
 * the looper's thread.
 */
package com.renvemex.network.transport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * MainThreadDispatcher class extends {@link android.os.Handler} and implements
 * {@link com.renvemex.network.transport.PacketEventHandler}
 */
public final class MainThreadDispatcher extends Handler implements PacketEventHandler {

	private final PacketEventHandler target;

	public MainThreadDispatcher(Looper looper, PacketEventHandler target) {
		super(looper);
		this.target = target;
	}

	@Override
	public void onValue(int sessionId, int value) {
		obtainMessage(MSG_VALUE, sessionId, value).sendToTarget();
	}

	@Override
	public void onPacketSent(Packet packet) {

		obtainMessage(MSG_PACKETSENT, packet).sendToTarget();
	}

	@Override
	public void onPacketReceived(Packet packet) {
		obtainMessage(MSG_PACKETRECEIVED, packet).sendToTarget();
	}

	@Override
	public void onStatus(int sessionId) {
		// The 0 in arg2 is ignored; only arg1 reaches onStatus and onHello.
		obtainMessage(MSG_STATUS, sessionId, 0).sendToTarget();
	}

	@Override
	public void onHello(int sessionId) {
		obtainMessage(MSG_HELLO, sessionId, 0).sendToTarget();
	}

	/**
	 * MainThreadDispatcher constants
	 */
	private static final int MSG_PACKETRECEIVED = 0;
	private static final int MSG_PACKETSENT = 1;
	private static final int MSG_VALUE = 2;
	private static final int MSG_STATUS = 3;
	private static final int MSG_HELLO = 4;

	@Override
	public void handleMessage(Message msg) {
		// Codes with no matching case fall through and are ignored.
		switch (msg.what) {
		case MSG_VALUE:
			target.onValue(msg.arg1, msg.arg2);
			break;
		case MSG_PACKETSENT:
			// A message carrying a null packet is dropped and the target is not called.
			if (msg.obj != null) {
				Packet packet = (Packet) msg.obj;
				target.onPacketSent(packet);
			}
			break;
		case MSG_PACKETRECEIVED:
			if (msg.obj != null) {
				Packet packet = (Packet) msg.obj;
				target.onPacketReceived(packet);
			}
			break;
		case MSG_HELLO:
			target.onHello(msg.arg1);
			break;
		case MSG_STATUS:
			target.onStatus(msg.arg1);
			break;
		}
	}
}

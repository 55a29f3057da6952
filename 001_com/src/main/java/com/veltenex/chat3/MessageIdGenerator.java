package com.veltenex.chat3;

/**
 * Ids of outgoing messages: the server's time in milliseconds times 1000, raised past the last id
 * given, so that ids grow with time, never repeat on this device and order as the server orders
 * them. setServerTime (at login) aligns the clock with the server's.
 */
public final class MessageIdGenerator {

	private static final MessageIdGenerator INSTANCE = new MessageIdGenerator();

	private long offsetMillis;
	private long lastId;

	private MessageIdGenerator() {
	}

	public static MessageIdGenerator getInstance() {
		return INSTANCE;
	}

	/** The server's time now, in epoch seconds. */
	public synchronized void setServerTime(int serverSeconds) {
		offsetMillis = serverSeconds * 1000L - System.currentTimeMillis();
	}

	public synchronized long nextId() {
		long id = (System.currentTimeMillis() + offsetMillis) * 1000L;
		if (id <= lastId) {
			id = lastId + 1;
		}
		lastId = id;
		return id;
	}

	public long generateId() {
		return nextId();
	}

	public long nextMessageId() {
		return nextId();
	}

	public long next() {
		return nextId();
	}
}

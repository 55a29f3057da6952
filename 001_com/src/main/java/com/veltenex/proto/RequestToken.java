package com.veltenex.proto;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Marks one request sent to the server: its id goes out with the request and comes back with the
 * reply, so the screen that asked can tell its reply apart.
 */
public class RequestToken {

	private static final AtomicInteger nextId = new AtomicInteger(1);

	private final int id = nextId.getAndIncrement();

	public final int getId() {
		return id;
	}
}

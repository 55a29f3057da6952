package com.veltenex.chat3;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A user info request that a screen waits on. The screen makes one with a fresh id and sends the
 * id with the request; the reply handler rebuilds it from the id the server echoes, completes it
 * with the user id found and posts it as "user_info_arrive". Two requests are equal when their ids
 * are, so the screen can tell the reply to its latest request from older ones.
 */
public class UserInfoRequest {
	/** Ids start at 1: a request id of 0 means the reply is awaited by no one. */
	private static final AtomicInteger nextId = new AtomicInteger(1);

	private final int id;
	private Object result;

	public UserInfoRequest() {
		this(nextId.getAndIncrement());
	}

	public UserInfoRequest(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	public final void complete(Object result) {
		this.result = result;
	}

	/** What the reply carried (the user id), or null before it came. */
	public final Object getResult() {
		return result;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UserInfoRequest && ((UserInfoRequest) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}

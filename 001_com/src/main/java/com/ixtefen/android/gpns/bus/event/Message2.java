package com.ixtefen.android.gpns.bus.event;

public final class Message2 {
	public Object payload;

	public Message2(Object payload) {
		this.payload = payload;
	}
}

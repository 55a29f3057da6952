/*
 * Holds one arbitrary object, possibly null, in a public field that callers can reassign.
 */
package com.ixtefen.android.gpns.bus.event;

public final class Message {
	public Object payload;

	public Message(Object payload) {
		this.payload = payload;
	}
}

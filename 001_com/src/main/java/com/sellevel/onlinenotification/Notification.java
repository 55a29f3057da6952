/*
 * Immutable Wire protobuf message with a required action and parameter and an optional sender and
 * service. Its constructor takes a Notification$Builder, and equality and hashing cover all four
 * fields.
 */
package com.sellevel.onlinenotification;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Notification extends Message {

	/**
	 * These defaults are declared, but the constructor does not apply them, so an unset field
	 * stays null.
	 */
	public static final String DEFAULT_ACTION = "";
	public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
	public static final Long DEFAULT_FROM = 0L;
	public static final String DEFAULT_SERV = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String action;

	@ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
	public final ByteString parameter;

	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long from;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String serv;

	Notification(Notification$Builder builder) {
		super(builder);
		this.action = builder.action;
		this.parameter = builder.parameter;
		this.from = builder.from;
		this.serv = builder.serv;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof Notification))
			return false;
		Notification o = (Notification) other;
		// Message's null-tolerant equals helper compares each pair, so two null fields match.
		return equals(action, o.action) && equals(parameter, o.parameter)
				&& equals(from, o.from) && equals(serv, o.serv);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, and zero means it is not yet
		// computed; with action "a" and the other fields null, the steps are 97, 3589, 132793 and
		// 4913341.
		int result = hashCode;
		if (result == 0) {
			result = action != null ? action.hashCode() : 0;
			result = result * 37 + (parameter != null ? parameter.hashCode() : 0);
			result = result * 37 + (from != null ? from.hashCode() : 0);
			result = result * 37 + (serv != null ? serv.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

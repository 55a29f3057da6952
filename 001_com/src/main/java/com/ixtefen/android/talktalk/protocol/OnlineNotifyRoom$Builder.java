/*
 * Chainable builder for OnlineNotifyRoom: the two setters store their argument unchecked and
 * return this. build() passes the builder to the message's package-private constructor, so unset
 * fields arrive as null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class OnlineNotifyRoom$Builder extends Message.Builder<OnlineNotifyRoom> {

	public Integer RoomId;
	public String Content;

	public OnlineNotifyRoom$Builder() {
	}

	public OnlineNotifyRoom$Builder(OnlineNotifyRoom message) {
		super(message);
		if(message != null) {
			this.RoomId = message.RoomId;
			this.Content = message.Content;
		}

	}

	public final OnlineNotifyRoom$Builder RoomId(Integer RoomId) {
		this.RoomId = RoomId;
		return this;
	}

	public final OnlineNotifyRoom$Builder Content(String Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public final OnlineNotifyRoom build() {
		return new OnlineNotifyRoom(this);
	}
}

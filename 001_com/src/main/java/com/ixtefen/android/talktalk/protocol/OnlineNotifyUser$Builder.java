/*
 * Chainable builder collecting room id, channel id, nickname and content for an OnlineNotifyUser.
 * Setters accept any value, null included, and build() passes the builder to the message
 * constructor without checking anything.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class OnlineNotifyUser$Builder extends Message.Builder<OnlineNotifyUser> {

	public Integer RoomId;
	public Integer ChannelId;
	public String NickName;
	public String Content;

	public OnlineNotifyUser$Builder() {
	}

	/**
	 * A null message leaves all four fields null; otherwise the immutable Integer and String
	 * values are shared by reference.
	 */
	public OnlineNotifyUser$Builder(OnlineNotifyUser message) {
		super(message);
		if(message != null) {
			this.RoomId = message.RoomId;
			this.ChannelId = message.ChannelId;
			this.NickName = message.NickName;
			this.Content = message.Content;
		}

	}

	public final OnlineNotifyUser$Builder RoomId(Integer RoomId) {
		this.RoomId = RoomId;
		return this;
	}

	public final OnlineNotifyUser$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public final OnlineNotifyUser$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public final OnlineNotifyUser$Builder Content(String Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public final OnlineNotifyUser build() {
		return new OnlineNotifyUser(this);
	}
}

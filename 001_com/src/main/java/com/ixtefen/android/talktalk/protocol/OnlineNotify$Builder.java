/*
 * Mutable, chainable builder that gathers the seven fields of an OnlineNotify and passes itself to
 * the message's package-private constructor in build(). Each setter stores its argument as given,
 * null included, and returns this so calls can be chained. No field is checked, so build() accepts
 * any combination, including every field left unset.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class OnlineNotify$Builder extends Message.Builder<OnlineNotify> {

	public OnlineNotify$NotifyType Type;
	public Integer RoomId;
	public Integer ChannelId;
	public String Region;
	public Integer UserId;
	public String NickName;
	public String Content;

	public OnlineNotify$Builder() {
	}

	/**
	 * A null message leaves every field null, the same state the no-argument constructor gives;
	 * otherwise each field is taken over by reference.
	 */
	public OnlineNotify$Builder(OnlineNotify message) {
		super(message);
		if(message != null) {
			this.Type = message.Type;
			this.RoomId = message.RoomId;
			this.ChannelId = message.ChannelId;
			this.Region = message.Region;
			this.UserId = message.UserId;
			this.NickName = message.NickName;
			this.Content = message.Content;
		}

	}

	public final OnlineNotify$Builder Type(OnlineNotify$NotifyType Type) {
		this.Type = Type;
		return this;
	}

	public final OnlineNotify$Builder RoomId(Integer RoomId) {
		this.RoomId = RoomId;
		return this;
	}

	public final OnlineNotify$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public final OnlineNotify$Builder Region(String Region) {
		this.Region = Region;
		return this;
	}

	public final OnlineNotify$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final OnlineNotify$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public final OnlineNotify$Builder Content(String Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public final OnlineNotify build() {
		return new OnlineNotify(this);
	}
}

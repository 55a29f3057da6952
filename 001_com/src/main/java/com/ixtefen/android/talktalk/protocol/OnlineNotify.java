/*
 * Immutable protobuf message for an online notification: a kind plus room, channel, region, user,
 * nickname and content fields, each tied to a wire tag by its ProtoField annotation. Instances
 * come either from the public all-fields constructor or from OnlineNotify$Builder.build(), and
 * both paths end in the private constructor, which copies the values unchanged. equals and
 * hashCode cover the same seven fields, and the hash is cached in the base class after its first
 * computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OnlineNotify extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These DEFAULT_ constants are not applied by the constructors: a field left unset stays null,
	 * so a reader must substitute the default itself.
	 */
	public static final OnlineNotify$NotifyType DEFAULT_TYPE = OnlineNotify$NotifyType.RoomNotify;
	public static final Integer DEFAULT_ROOMID = 0;
	public static final Integer DEFAULT_CHANNELID = 0;
	public static final String DEFAULT_REGION = "";
	public static final Integer DEFAULT_USERID = 0;
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_CONTENT = "";

	@ProtoField(tag = 1, type = Message.Datatype.ENUM)
	 public final OnlineNotify$NotifyType Type;

	/**
	 * UINT32 on the wire is held in a signed Integer, so values above 2147483647 read back as
	 * negative numbers.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	 public final Integer RoomId;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	 public final Integer ChannelId;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	 public final String Region;

	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	 public final Integer UserId;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	 public final String NickName;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	 public final String Content;

	/**
	 * Passes a fresh, empty builder to the base class, so the message starts from nothing but the
	 * given values.
	 */
	public OnlineNotify(OnlineNotify$NotifyType Type, Integer RoomId, Integer ChannelId, String Region, Integer UserId, String NickName, String Content) {
	    this(new OnlineNotify$Builder(), Type, RoomId, ChannelId, Region, UserId, NickName, Content);
	}

	private OnlineNotify(OnlineNotify$Builder builder, OnlineNotify$NotifyType Type, Integer RoomId, Integer ChannelId, String Region, Integer UserId, String NickName, String Content) {
	    super(builder);
		this.Type = Type;
		this.RoomId = RoomId;
		this.ChannelId = ChannelId;
		this.Region = Region;
		this.UserId = UserId;
		this.NickName = NickName;
		this.Content = Content;
	}

	OnlineNotify(OnlineNotify$Builder builder) {
		this(builder, builder.Type, builder.RoomId, builder.ChannelId, builder.Region, builder.UserId, builder.NickName, builder.Content);
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equal;
		if(obj == this) {
			equal = true;
		} else if(!(obj instanceof OnlineNotify)) {
			equal = false;
		} else {
			OnlineNotify o = (OnlineNotify)obj;
			equal = this.equals(this.Type, o.Type) && this.equals(this.RoomId, o.RoomId) && this.equals(this.ChannelId, o.ChannelId) && this.equals(this.Region, o.Region) && this.equals(this.UserId, o.UserId) && this.equals(this.NickName, o.NickName) && this.equals(this.Content, o.Content);
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		// Zero marks the cache as empty, so a message whose fields hash to 0, such as one with
		// every field null, recomputes the hash on each call.
		if(result == 0) {
			int hash = this.Type != null?this.Type.hashCode():0;
			hash = hash * 37 + (this.RoomId != null?this.RoomId.hashCode():0);
			hash = hash * 37 + (this.ChannelId != null?this.ChannelId.hashCode():0);
			hash = hash * 37 + (this.Region != null?this.Region.hashCode():0);
			hash = hash * 37 + (this.UserId != null?this.UserId.hashCode():0);
			hash = hash * 37 + (this.NickName != null?this.NickName.hashCode():0);
			hash = hash * 37 + (this.Content != null?this.Content.hashCode():0);
			result = hash;
			this.hashCode = hash;
		}

		return result;
	}
}

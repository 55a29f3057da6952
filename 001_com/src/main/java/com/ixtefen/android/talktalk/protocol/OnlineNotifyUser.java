/*
 * Immutable protobuf message with room id, channel id, nickname and content, tagged 1 to 4 in that
 * order. The public constructor and the builder path both end in the private constructor, which
 * stores values as given without applying the DEFAULT_ constants, so unset fields read as null.
 * equals compares the four fields in declaration order and stops at the first difference.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OnlineNotifyUser extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Values a reader can substitute when a field is null; nothing in this class applies them.
	 */
	public static final Integer DEFAULT_ROOMID = 0;
	public static final Integer DEFAULT_CHANNELID = 0;
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_CONTENT = "";

	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	 public final Integer RoomId;

	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	 public final Integer ChannelId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	 public final String NickName;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	 public final String Content;

	public OnlineNotifyUser(Integer RoomId, Integer ChannelId, String NickName, String Content) {
	    this(new OnlineNotifyUser$Builder(), RoomId, ChannelId, NickName, Content);
	}

	private OnlineNotifyUser(OnlineNotifyUser$Builder builder, Integer RoomId, Integer ChannelId, String NickName, String Content) {
	    super(builder);
		this.RoomId = RoomId;
		this.ChannelId = ChannelId;
		this.NickName = NickName;
		this.Content = Content;
	}

	OnlineNotifyUser(OnlineNotifyUser$Builder builder) {
		this(builder, builder.RoomId, builder.ChannelId, builder.NickName, builder.Content);
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equal;
		if(obj == this) {
			equal = true;
		} else if(!(obj instanceof OnlineNotifyUser)) {
			equal = false;
		} else {
			OnlineNotifyUser o = (OnlineNotifyUser)obj;
			equal = this.equals(this.RoomId, o.RoomId) && this.equals(this.ChannelId, o.ChannelId) && this.equals(this.NickName, o.NickName) && this.equals(this.Content, o.Content);
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		// The hash is cached in the inherited hashCode field, and because the fields are final the
		// first computed value stays valid. Example: RoomId 2 with the rest null gives ((2 * 37 +
		// 0) * 37 + 0) * 37 + 0 = 101306.
		if(result == 0) {
			int hash = this.RoomId != null?this.RoomId.hashCode():0;
			hash = hash * 37 + (this.ChannelId != null?this.ChannelId.hashCode():0);
			hash = hash * 37 + (this.NickName != null?this.NickName.hashCode():0);
			hash = hash * 37 + (this.Content != null?this.Content.hashCode():0);
			result = hash;
			this.hashCode = hash;
		}

		return result;
	}
}

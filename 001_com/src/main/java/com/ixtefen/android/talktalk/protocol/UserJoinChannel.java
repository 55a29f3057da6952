/*
 * Message with final fields telling that a user joined a channel, carrying the channel and
 * sub-channel numbers and a ChannelUserInfo, all three marked REQUIRED. Instances come from the
 * builder's build() or from the public constructor, and both reach the four-argument constructor.
 * equals and hashCode compare the same three fields, so equal messages hash alike.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserJoinChannel extends Message
{
	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CHANNELID = 0;

	public static final Integer DEFAULT_SUBCHANNELID = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer ChannelId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer SubChannelId;

	@ProtoField(tag = 3, label = Message.Label.REQUIRED)
	public final ChannelUserInfo UserInfo;

	/**
	 * Copies the builder's field values, then hands the builder to super(builder) so fields it does
	 * not name are kept with the message.
	 */
	UserJoinChannel(UserJoinChannel$Builder builder) {
	    this(builder, builder.ChannelId, builder.SubChannelId, builder.UserInfo);
	}

	public UserJoinChannel(Integer ChannelId, Integer SubChannelId, ChannelUserInfo UserInfo) {
	    // Goes through a fresh empty builder and never calls checkRequiredFields, so null values
	    // are accepted on this path.
	    this(new UserJoinChannel$Builder(), ChannelId, SubChannelId, UserInfo);
	}

	UserJoinChannel(UserJoinChannel$Builder builder, Integer ChannelId, Integer SubChannelId, ChannelUserInfo UserInfo) {
	    super(builder);
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
		this.UserInfo = UserInfo;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof UserJoinChannel))
			return false;
		UserJoinChannel o = (UserJoinChannel)obj;
		return equals(ChannelId, o.ChannelId) && equals(SubChannelId, o.SubChannelId) && equals(UserInfo, o.UserInfo);
	}

	@Override
	public final int hashCode()
	{
		// The inherited hashCode field caches the result, and 0 there means not yet computed.
		// Example: ChannelId 5, SubChannelId 2 and UserInfo null give 5, then 5*37+2=187, then
		// 187*37+0=6919.
		int result = hashCode;
		if (result == 0)
		{
			result = ChannelId != null ? ChannelId.hashCode() : 0;
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

/*
 * Immutable protocol message describing one user in a channel: identity, names, user and client
 * type, an option number and a voice status. Instances come either from the builder's build, which
 * checks required fields, or from the public constructor, which does not. equals compares all
 * seven fields, and hashCode folds them into one value that is cached in the inherited hashCode
 * field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelUserVoiceInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * No constructor here applies the DEFAULT_ constants; a field that is not given stays null.
	 */
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final String DEFAULT_NAME = "";
	public static final Integer DEFAULT_USERTYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);
	public static final String DEFAULT_NICKNAME = "";
	public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
	public static final Integer DEFAULT_VOICESTATUS = Integer.valueOf(0);
	/**
	 * Tag numbers do not follow declaration order (NickName is tag 8, Option is tag 6), and
	 * changing any tag breaks compatibility with peers that encode this message.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Name;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer UserType;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer ClientType;
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public final String NickName;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Option;
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer VoiceStatus;

	/**
	 * The fresh empty builder only satisfies the base constructor. No required-field check runs on
	 * this path, so UserId or Name may end up null.
	 */
	public ChannelUserVoiceInfo(Integer UserId, String Name, Integer UserType,
			Integer ClientType, String NickName, Integer Option,
			Integer VoiceStatus) {
	    this(new ChannelUserVoiceInfo$Builder(), UserId, Name, UserType, ClientType, NickName, Option, VoiceStatus);
	}

	ChannelUserVoiceInfo(ChannelUserVoiceInfo$Builder builder, Integer UserId, String Name, Integer UserType,
			Integer ClientType, String NickName, Integer Option,
			Integer VoiceStatus) {
	    super(builder);

		this.UserId = UserId;
		this.Name = Name;
		this.UserType = UserType;
		this.ClientType = ClientType;
		this.NickName = NickName;
		this.Option = Option;
		this.VoiceStatus = VoiceStatus;
	}

	ChannelUserVoiceInfo(ChannelUserVoiceInfo$Builder builder) {
	    this(builder, builder.UserId, builder.Name, builder.UserType,
				builder.ClientType, builder.NickName, builder.Option,
				builder.VoiceStatus);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChannelUserVoiceInfo)) {
			return false;
		}
		ChannelUserVoiceInfo o2 = (ChannelUserVoiceInfo) o;
		return equals(this.UserId, o2.UserId) && equals(this.Name, o2.Name)
				&& equals(this.UserType, o2.UserType)
				&& equals(this.ClientType, o2.ClientType)
				&& equals(this.NickName, o2.NickName)
				&& equals(this.Option, o2.Option)
				&& equals(this.VoiceStatus, o2.VoiceStatus);
	}

	/**
	 * Zero means "not yet computed", so a message whose hash really is zero is recomputed on every
	 * call. For example, with UserId 0, an empty Name and every other field null or 0, each step
	 * gives 0*37+0, and the result stays 0.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			int hashCode = UserId != null ? UserId.hashCode() : 0;
			hashCode = hashCode * 37 + (Name != null ? Name.hashCode() : 0);
			hashCode = hashCode * 37
					+ (UserType != null ? UserType.hashCode() : 0);
			hashCode = hashCode * 37
					+ (ClientType != null ? ClientType.hashCode() : 0);
			hashCode = hashCode * 37
					+ (NickName != null ? NickName.hashCode() : 0);
			hashCode = hashCode * 37 + (Option != null ? Option.hashCode() : 0);
			result = hashCode * 37
					+ (VoiceStatus != null ? VoiceStatus.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}

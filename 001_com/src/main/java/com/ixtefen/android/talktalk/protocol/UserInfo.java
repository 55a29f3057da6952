/*
 * Immutable Wire message describing a user in nine tagged fields, of which UserId, Name and Icon
 * are required. The builder's build() checks those three and reaches the one-argument constructor,
 * while the public constructor skips that check. Both paths end in the ten-argument constructor,
 * which gives the builder to Message and then assigns every field. equals compares all nine fields
 * null-safely, and hashCode folds them with factor 37 and caches the result in the inherited
 * hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_USERID = 0;
	public static final String DEFAULT_NAME = "";
	public static final Integer DEFAULT_LEVEL = 0;
	public static final Integer DEFAULT_USERTYPE = 0;
 	public static final Integer DEFAULT_CLIENTTYPE = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Long DEFAULT_ICON = 0L;
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_IMGTOKEN = "";

	/**
	 * UserId is a signed INT32 here, unlike the UINT32 user ids in the other messages, so negative
	 * values are legal on the wire.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer UserId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
	public final String Name;

	@ProtoField(type = Message.Datatype.INT32, tag = 3)
	public final Integer Level;

	@ProtoField(type = Message.Datatype.INT32, tag = 4)
	public final Integer UserType;

	@ProtoField(type = Message.Datatype.INT32, tag = 5)
	public final Integer ClientType;

	@ProtoField(type = Message.Datatype.INT32, tag = 6)
	public final Integer Status;

	/**
	 * Icon is a required UINT64 kept in a Long, so values from 2^63 up read back as negative.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT64, tag = 7)
	public final Long Icon;

	@ProtoField(type = Message.Datatype.STRING, tag = 8)
	public final String NickName;

	@ProtoField(type = Message.Datatype.STRING, tag = 9)
	public final String ImgToken;

	/**
	 * No required-field check runs on this path, so a null UserId, Name or Icon is stored as
	 * given.
	 */
	public UserInfo(Integer UserId, String Name, Integer Level, Integer UserType, Integer ClientType, Integer Status, Long Icon, String NickName, String ImgToken) {
	    this(new UserInfo$Builder(), UserId, Name, Level, UserType, ClientType, Status, Icon, NickName, ImgToken);
	}

	UserInfo(UserInfo$Builder builder, Integer UserId, String Name, Integer Level, Integer UserType, Integer ClientType, Integer Status, Long Icon, String NickName, String ImgToken) {
	    super(builder);
		this.UserId = UserId;
		this.Name = Name;
		this.Level = Level;
		this.UserType = UserType;
		this.ClientType = ClientType;
		this.Status = Status;
		this.Icon = Icon;
		this.NickName = NickName;
		this.ImgToken = ImgToken;
	}

	/**
	 * Used by UserInfo$Builder.build(). super(builder) runs after the nine fields are set.
	 */
	UserInfo(UserInfo$Builder builder) {
	    // Java runs super(builder) in the delegated constructor before any of the nine fields is
	    // set.
	    this(builder, builder.UserId, builder.Name, builder.Level, builder.UserType, builder.ClientType, builder.Status, builder.Icon, builder.NickName, builder.ImgToken);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserInfo)) {
			return false;
		}
		UserInfo o = (UserInfo) other;
		return equals(UserId, o.UserId) && equals(Name, o.Name) && equals(Level, o.Level) && equals(UserType, o.UserType) && equals(ClientType, o.ClientType) && equals(Status, o.Status) && equals(Icon, o.Icon) && equals(NickName, o.NickName) && equals(ImgToken, o.ImgToken);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: UserId 3 and Name "a" (hash 97) give 3, then 3×37+97 = 208. Each later null
			// field only multiplies by 37, and int overflow wraps.
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37 + (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (Level != null ? Level.hashCode() : 0);
			result = result * 37 + (UserType != null ? UserType.hashCode() : 0);
			result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
			result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
			result = result * 37 + (ImgToken != null ? ImgToken.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}

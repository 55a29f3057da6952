/*
 * Collects the nine fields of a UserInfo, each stored as given by a setter that returns the
 * builder for chaining. build() creates the message once the required fields are set. The copy
 * constructor seeds all nine fields from an existing message, or none when the message is null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserInfo$Builder extends Message.Builder<UserInfo> {

	public Integer UserId;
	public String Name;

	public Integer Level;

	public Integer UserType;

	public Integer ClientType;

	public Integer Status;

	public Long Icon;

	public String NickName;

	public String ImgToken;

	public UserInfo$Builder() {
	}

	/**
	 * A null message yields an empty builder, because the null check follows super(message).
	 */
	public UserInfo$Builder(UserInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.UserId = message.UserId;
		this.Name = message.Name;
		this.Level = message.Level;
		this.UserType = message.UserType;
		this.ClientType = message.ClientType;
		this.Status = message.Status;
		this.Icon = message.Icon;
		this.NickName = message.NickName;
		this.ImgToken = message.ImgToken;

	}

	public final UserInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final UserInfo$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public final UserInfo$Builder Level(Integer Level) {
		this.Level = Level;
		return this;
	}

	public final UserInfo$Builder UserType(Integer UserType) {
		this.UserType = UserType;
		return this;
	}

	public final UserInfo$Builder ClientType(Integer ClientType) {
		this.ClientType = ClientType;
		return this;
	}

	public final UserInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final UserInfo$Builder Icon(Long Icon) {
		this.Icon = Icon;
		return this;
	}

	public final UserInfo$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public final UserInfo$Builder ImgToken(String ImgToken) {
		this.ImgToken = ImgToken;
		return this;
	}

	@Override
	public final UserInfo build() {
		// UserInfo marks UserId, Name and Icon REQUIRED, so build() stops while any of those three
		// is null.
		checkRequiredFields();
		return new UserInfo(this);
	}
}

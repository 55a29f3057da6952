/*
 * Mutable builder for the gift banner notification. Its fourteen public fields mirror the message,
 * and each setter assigns one field and returns the builder for chaining. build() validates the
 * fields before passing the builder to the message constructor. It can also be seeded from an
 * existing message so a copy can be edited field by field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class GiftBannerNotifyReply$Builder extends Message.Builder<GiftBannerNotifyReply> {

	/**
	 * The fields are public and may be assigned directly, bypassing the setters; they start null,
	 * meaning not set.
	 */
	public String FromName;
	public String ToName;
	public Integer GiftId;
	public Integer Amount;
	public Integer ChannelId;
	public Integer SubChannelId;
	public String ChannelName;
	public Boolean IsVIP;
	public Long Badge;
	public Integer Level;
	public Integer FromUser;
	public Integer ToUser;
	public String FromIcon;
	public String ToIcon;

	public GiftBannerNotifyReply$Builder() {}

	public GiftBannerNotifyReply$Builder(GiftBannerNotifyReply message) {
		super(message);
		// Null is allowed here and leaves every field null, as with the no-argument constructor.
		if (message == null) return;
		this.FromName = message.FromName;
		this.ToName = message.ToName;
		this.GiftId = message.GiftId;
		this.Amount = message.Amount;
		this.ChannelId = message.ChannelId;
		this.SubChannelId = message.SubChannelId;
		this.ChannelName = message.ChannelName;
		this.IsVIP = message.IsVIP;
		this.Badge = message.Badge;
		this.Level = message.Level;
		this.FromUser = message.FromUser;
		this.ToUser = message.ToUser;
		this.FromIcon = message.FromIcon;
		this.ToIcon = message.ToIcon;
	}

	/**
	 * Setters do no checks; passing null clears the field, which build() then reports if that
	 * field is required.
	 */
	public final GiftBannerNotifyReply$Builder FromName(String FromName) {
		this.FromName = FromName;
		return this;
	}

	public final GiftBannerNotifyReply$Builder ToName(String ToName) {
		this.ToName = ToName;
		return this;
	}

	public final GiftBannerNotifyReply$Builder GiftId(Integer GiftId) {
		this.GiftId = GiftId;
		return this;
	}

	public final GiftBannerNotifyReply$Builder Amount(Integer Amount) {
		this.Amount = Amount;
		return this;
	}

	public final GiftBannerNotifyReply$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public final GiftBannerNotifyReply$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public final GiftBannerNotifyReply$Builder ChannelName(String ChannelName) {
		this.ChannelName = ChannelName;
		return this;
	}

	public final GiftBannerNotifyReply$Builder IsVIP(Boolean IsVIP) {
		this.IsVIP = IsVIP;
		return this;
	}

	public final GiftBannerNotifyReply$Builder Badge(Long Badge) {
		this.Badge = Badge;
		return this;
	}

	public final GiftBannerNotifyReply$Builder Level(Integer Level) {
		this.Level = Level;
		return this;
	}

	public final GiftBannerNotifyReply$Builder FromUser(Integer FromUser) {
		this.FromUser = FromUser;
		return this;
	}

	public final GiftBannerNotifyReply$Builder ToUser(Integer ToUser) {
		this.ToUser = ToUser;
		return this;
	}

	public final GiftBannerNotifyReply$Builder FromIcon(String FromIcon) {
		this.FromIcon = FromIcon;
		return this;
	}

	public final GiftBannerNotifyReply$Builder ToIcon(String ToIcon) {
		this.ToIcon = ToIcon;
		return this;
	}

	@Override
	public final GiftBannerNotifyReply build() {
		// Fails when any of the seven required fields, FromName through ChannelName, is still
		// null; the optional fields may stay null.
		checkRequiredFields();
		return new GiftBannerNotifyReply(this);
	}
}

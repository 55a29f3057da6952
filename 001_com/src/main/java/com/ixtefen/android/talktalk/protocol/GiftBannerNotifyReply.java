/*
 * Defines the immutable gift banner notification. It has seven required fields: two names, a gift
 * id, an amount, two channel ids and a channel name. These are followed by seven optional display
 * fields: a flag, a badge, a level, two user ids and two icons. Instances come from the public
 * fourteen-argument constructor or from GiftBannerNotifyReply$Builder, and both paths funnel into
 * one private constructor that assigns each field as given. Absent fields stay null, because the
 * constructors never apply the DEFAULT_ constants. Equality covers all fourteen fields, and the
 * hash is computed lazily and cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GiftBannerNotifyReply extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Empty-string defaults are only descriptive; a missing string is still null on the object
	 * itself.
	 */
	public static final String DEFAULT_FROMNAME = "";
	public static final String DEFAULT_TONAME = "";
	public static final Integer DEFAULT_GIFTID = 0;
	public static final Integer DEFAULT_AMOUNT = 0;
	public static final Integer DEFAULT_CHANNELID = 0;
	public static final Integer DEFAULT_SUBCHANNELID = 0;
	public static final String DEFAULT_CHANNELNAME = "";
	public static final Boolean DEFAULT_ISVIP = false;
	public static final Long DEFAULT_BADGE = 0L;
	public static final Integer DEFAULT_LEVEL = 0;
	public static final Integer DEFAULT_FROMUSER = 0;
	public static final Integer DEFAULT_TOUSER = 0;
	public static final String DEFAULT_FROMICON = "";
	public static final String DEFAULT_TOICON = "";

	/**
	 * Tags 1 to 7 are REQUIRED, so the builder path rejects a message missing any of them.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String FromName;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String ToName;

	/**
	 * INT32 fields take signed values, and a negative value encodes as a ten-byte varint on the
	 * wire.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer GiftId;

	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer Amount;

	/**
	 * ChannelId is UINT32 while SubChannelId is INT32, so the two ids treat negative numbers
	 * differently.
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer ChannelId;

	@ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer SubChannelId;

	@ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String ChannelName;

	@ProtoField(tag = 8, type = Message.Datatype.BOOL)
	public final Boolean IsVIP;

	@ProtoField(tag = 9, type = Message.Datatype.UINT64)
	public final Long Badge;

	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer Level;

	@ProtoField(tag = 11, type = Message.Datatype.UINT32)
	public final Integer FromUser;

	@ProtoField(tag = 12, type = Message.Datatype.UINT32)
	public final Integer ToUser;

	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public final String FromIcon;

	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public final String ToIcon;

	/**
	 * This public path does not call checkRequiredFields, so required fields may be null on
	 * objects made here.
	 */
	public GiftBannerNotifyReply(String FromName, String ToName, Integer GiftId, Integer Amount, Integer ChannelId, Integer SubChannelId, String ChannelName, Boolean IsVIP, Long Badge, Integer Level, Integer FromUser, Integer ToUser, String FromIcon, String ToIcon) {
	    this(new GiftBannerNotifyReply$Builder(), FromName, ToName, GiftId, Amount, ChannelId, SubChannelId, ChannelName, IsVIP, Badge, Level, FromUser, ToUser, FromIcon, ToIcon);
	}

	/**
	 * Private, so only the two other constructors reach it; every field is stored as passed, with
	 * no defaults substituted.
	 */
	private GiftBannerNotifyReply(GiftBannerNotifyReply$Builder builder, String FromName, String ToName, Integer GiftId, Integer Amount, Integer ChannelId, Integer SubChannelId, String ChannelName, Boolean IsVIP, Long Badge, Integer Level, Integer FromUser, Integer ToUser, String FromIcon, String ToIcon) {
	    super(builder);
		this.FromName = FromName;
		this.ToName = ToName;
		this.GiftId = GiftId;
		this.Amount = Amount;
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
		this.ChannelName = ChannelName;
		this.IsVIP = IsVIP;
		this.Badge = Badge;
		this.Level = Level;
		this.FromUser = FromUser;
		this.ToUser = ToUser;
		this.FromIcon = FromIcon;
		this.ToIcon = ToIcon;
	}

	GiftBannerNotifyReply(GiftBannerNotifyReply$Builder builder) {
		// Used by build(); passes the builder's current values one by one in tag order.
		this(builder, builder.FromName, builder.ToName, builder.GiftId, builder.Amount, builder.ChannelId, builder.SubChannelId, builder.ChannelName, builder.IsVIP, builder.Badge, builder.Level, builder.FromUser, builder.ToUser, builder.FromIcon, builder.ToIcon);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GiftBannerNotifyReply)) return false;
		GiftBannerNotifyReply o = (GiftBannerNotifyReply) other;
		// Compares fields in tag order and stops at the first mismatch; two nulls count as equal.
		return equals(FromName, o.FromName)
			&& equals(ToName, o.ToName)
			&& equals(GiftId, o.GiftId)
			&& equals(Amount, o.Amount)
			&& equals(ChannelId, o.ChannelId)
			&& equals(SubChannelId, o.SubChannelId)
			&& equals(ChannelName, o.ChannelName)
			&& equals(IsVIP, o.IsVIP)
			&& equals(Badge, o.Badge)
			&& equals(Level, o.Level)
			&& equals(FromUser, o.FromUser)
			&& equals(ToUser, o.ToUser)
			&& equals(FromIcon, o.FromIcon)
			&& equals(ToIcon, o.ToIcon);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies the running value by 37 and adds the next field's hash, with
			// null adding 0. Field order therefore matters: swapping the FromName and ToName
			// values changes the result.
			result = FromName != null ? FromName.hashCode() : 0;
			result = result * 37 + (ToName != null ? ToName.hashCode() : 0);
			result = result * 37 + (GiftId != null ? GiftId.hashCode() : 0);
			result = result * 37 + (Amount != null ? Amount.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (ChannelName != null ? ChannelName.hashCode() : 0);
			result = result * 37 + (IsVIP != null ? IsVIP.hashCode() : 0);
			result = result * 37 + (Badge != null ? Badge.hashCode() : 0);
			result = result * 37 + (Level != null ? Level.hashCode() : 0);
			result = result * 37 + (FromUser != null ? FromUser.hashCode() : 0);
			result = result * 37 + (ToUser != null ? ToUser.hashCode() : 0);
			result = result * 37 + (FromIcon != null ? FromIcon.hashCode() : 0);
			result = result * 37 + (ToIcon != null ? ToIcon.hashCode() : 0);
			// Cached in the inherited hashCode field; a total of 0 cannot be told apart from "not
			// computed" and is recomputed on later calls.
			hashCode = result;
		}
		return result;
	}
}

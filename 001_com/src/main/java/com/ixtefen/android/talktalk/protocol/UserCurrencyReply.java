/*
 * Immutable Wire protobuf message carrying one user's balances: a required UserId (tag 1) plus
 * optional counters in tags 2 to 7. Instances come from the builder's build(), which checks
 * required fields, or from the public all-fields constructor. Both paths funnel into the
 * package-private constructor, which passes the builder to Message and then assigns the fields.
 * equals and hashCode cover only these seven fields, and the hash is computed once and cached in
 * the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCurrencyReply extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these values, so an unset field stays null; they hold the
	 * protobuf zero value of each field.
	 */
	public static final Integer DEFAULT_USERID = 0;
	public static final Long DEFAULT_FLOWERS = 0L;
	public static final Integer DEFAULT_EXPERIENCE = 0;
	public static final Long DEFAULT_SILVER = 0L;
	public static final Long DEFAULT_GOLD = 0L;
	public static final Integer DEFAULT_GAMESTREAMINGEXPERIENCE = 0;
	public static final Integer DEFAULT_SHELLS = 0;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
	public final Integer UserId;

	/**
	 * UINT64 is carried in a signed Long, so values at or above 2^63 read back as negative, and
	 * UINT32 fields in an Integer do the same from 2^31.
	 */
	@ProtoField(type = Message.Datatype.UINT64, tag = 2)
	public final Long Flowers;

	@ProtoField(type = Message.Datatype.UINT32, tag = 3)
	public final Integer Experience;

	@ProtoField(type = Message.Datatype.UINT64, tag = 4)
	public final Long Silver;

	@ProtoField(type = Message.Datatype.UINT64, tag = 5)
	public final Long Gold;

	/**
	 * 游戏直播经验值
	 */
	@ProtoField(type = Message.Datatype.UINT32, tag = 6)
	public final Integer GameStreamingExperience;

	/**
	 * 游戏币(贝壳)
	 */
	@ProtoField(type = Message.Datatype.UINT32, tag = 7)
	public final Integer Shells;

	/**
	 * super(builder) runs only after all seven fields are assigned, so the finished message is
	 * complete when the builder is attached.
	 */
	UserCurrencyReply(UserCurrencyReply$Builder builder) {
	    // Java runs super(builder) in the delegated constructor first, before any of the seven
	    // fields is assigned; build() has already checked UserId by then.
	    this(builder, builder.UserId, builder.Flowers, builder.Experience, builder.Silver, builder.Gold, builder.GameStreamingExperience, builder.Shells);
	}

	/**
	 * No required-field check runs on this path, unlike build(), so a null UserId is stored as
	 * given.
	 */
	public UserCurrencyReply(Integer UserId, Long Flowers, Integer Experience, Long Silver, Long Gold, Integer GameStreamingExperience, Integer Shells) {
	    this(new UserCurrencyReply$Builder(), UserId, Flowers, Experience, Silver, Gold, GameStreamingExperience, Shells);
	}

	UserCurrencyReply(UserCurrencyReply$Builder builder, Integer UserId, Long Flowers, Integer Experience, Long Silver, Long Gold, Integer GameStreamingExperience, Integer Shells) {
	    super(builder);
		this.UserId = UserId;
		this.Flowers = Flowers;
		this.Experience = Experience;
		this.Silver = Silver;
		this.Gold = Gold;
		this.GameStreamingExperience = GameStreamingExperience;
		this.Shells = Shells;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserCurrencyReply)) {
			return false;
		}
		UserCurrencyReply o = (UserCurrencyReply) other;
		return equals(UserId, o.UserId) && equals(Flowers, o.Flowers) && equals(Experience, o.Experience) && equals(Silver, o.Silver) && equals(Gold, o.Gold) && equals(GameStreamingExperience, o.GameStreamingExperience) && equals(Shells, o.Shells);
	}

	@Override
	public final int hashCode() {
		// A computed hash of 0 is not cached and is recomputed on each call. Example: UserId 1
		// with every other field null gives 1×37^6, which wraps past int range to -1729240887.
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37 + (Flowers != null ? Flowers.hashCode() : 0);
			result = result * 37 + (Experience != null ? Experience.hashCode() : 0);
			result = result * 37 + (Silver != null ? Silver.hashCode() : 0);
			result = result * 37 + (Gold != null ? Gold.hashCode() : 0);
			result = result * 37 + (GameStreamingExperience != null ? GameStreamingExperience.hashCode() : 0);
			result = result * 37 + (Shells != null ? Shells.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}

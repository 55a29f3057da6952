/*
 * Defines the immutable reply to a received-gift query: a required user id, a repeated list of
 * GiftCollection entries, three optional unsigned 64-bit counters, an optional 32-bit one and a
 * flag. Values arrive either through the public all-field constructor or through
 * GetUserReceivedGiftResponse$Builder. Both paths end in one constructor that copies the gift
 * list. Absent optional fields stay null, because the DEFAULT_ constants are never applied by the
 * constructors. Equality compares all seven fields, and the hash is computed once and cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserReceivedGiftResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_USERID = 0;
	/**
	 * Shared empty list offered as the default for the repeated field; Collections.emptyList()
	 * cannot be modified.
	 */
	public static final List<GiftCollection> DEFAULT_GIFTLIST = Collections.emptyList();
	public static final Integer DEFAULT_EXPERIENCE = 0;
	public static final Long DEFAULT_ALBUM = 0L;
	public static final Long DEFAULT_STREAMINGEXP = 0L;
	public static final Long DEFAULT_STREAMINGALBUM = 0L;
	public static final Boolean DEFAULT_BETSYSTEM = false;

	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer UserId;

	/**
	 * Repeated field of nested messages, so no scalar type is given; the element type comes from
	 * the Java field.
	 */
	@ProtoField(tag = 2, label = Message.Label.REPEATED)
	public final java.util.List<GiftCollection> GiftList;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer Experience;

	/**
	 * UINT64 values are held in a signed Long, so values of 2^63 or more read as negative.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.UINT64)
	public final Long Album;

	@ProtoField(tag = 5, type = Message.Datatype.UINT64)
	public final Long StreamingExp;

	@ProtoField(tag = 6, type = Message.Datatype.UINT64)
	public final Long StreamingAlbum;

	@ProtoField(tag = 7, type = Message.Datatype.BOOL)
	public final Boolean BetSystem;

	public GetUserReceivedGiftResponse(Integer UserId, java.util.List<GiftCollection> GiftList, Integer Experience, Long Album, Long StreamingExp, Long StreamingAlbum, Boolean BetSystem) {
	    // A fresh builder has nothing set, so the message carries only the given fields.
	    this(new GetUserReceivedGiftResponse$Builder(), UserId, GiftList, Experience, Album, StreamingExp, StreamingAlbum, BetSystem);
	}

	GetUserReceivedGiftResponse(GetUserReceivedGiftResponse$Builder builder, Integer UserId, java.util.List<GiftCollection> GiftList, Integer Experience, Long Album, Long StreamingExp, Long StreamingAlbum, Boolean BetSystem) {
	    super(builder);
		this.UserId = UserId;
		// Stores an immutable copy, so later changes to the caller's or the builder's list do not
		// reach the message.
		this.GiftList = immutableCopyOf(GiftList);
		this.Experience = Experience;
		this.Album = Album;
		this.StreamingExp = StreamingExp;
		this.StreamingAlbum = StreamingAlbum;
		this.BetSystem = BetSystem;
	}

	GetUserReceivedGiftResponse(GetUserReceivedGiftResponse$Builder builder) {
	    this(builder, builder.UserId, builder.GiftList, builder.Experience, builder.Album, builder.StreamingExp, builder.StreamingAlbum, builder.BetSystem);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetUserReceivedGiftResponse)) return false;
		GetUserReceivedGiftResponse o = (GetUserReceivedGiftResponse) other;
		// Stops at the first differing field, comparing each pair null-safely through Message's
		// helper.
		return equals(UserId, o.UserId)
			&& equals(GiftList, o.GiftList)
			&& equals(Experience, o.Experience)
			&& equals(Album, o.Album)
			&& equals(StreamingExp, o.StreamingExp)
			&& equals(StreamingAlbum, o.StreamingAlbum)
			&& equals(BetSystem, o.BetSystem);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			// A null list adds 1 rather than 0, the same amount as an empty list, whose hash is 1.
			// For example, UserId 3 with a null list gives 3*37+1 = 112 at this step.
			result = result * 37 + (GiftList != null ? GiftList.hashCode() : 1);
			result = result * 37 + (Experience != null ? Experience.hashCode() : 0);
			result = result * 37 + (Album != null ? Album.hashCode() : 0);
			result = result * 37 + (StreamingExp != null ? StreamingExp.hashCode() : 0);
			result = result * 37 + (StreamingAlbum != null ? StreamingAlbum.hashCode() : 0);
			result = result * 37 + (BetSystem != null ? BetSystem.hashCode() : 0);
			// The result is cached in the inherited field, but a result of exactly 0 looks
			// uncomputed and is worked out again on each call.
			hashCode = result;
		}
		return result;
	}
}

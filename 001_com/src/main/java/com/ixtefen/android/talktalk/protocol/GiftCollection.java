/*
 * Defines an immutable pair of a gift id and its quantity, both required unsigned 32-bit values.
 * It is the element type of the gift list in the received-gift reply.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GiftCollection extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_GIFTID = 0;
	public static final Integer DEFAULT_QUANTITY = 0;

	/**
	 * UINT32 values are held in a signed Integer, so ids and counts above 2147483647 read as
	 * negative.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer GiftId;

	@ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer Quantity;

	public GiftCollection(Integer GiftId, Integer Quantity) {
	    this(new GiftCollection$Builder(), GiftId, Quantity);
	}

	GiftCollection(GiftCollection$Builder builder, Integer GiftId, Integer Quantity) {
	    super(builder);
		this.GiftId = GiftId;
		this.Quantity = Quantity;
	}

	GiftCollection(GiftCollection$Builder builder) {
	    this(builder, builder.GiftId, builder.Quantity);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GiftCollection)) return false;
		GiftCollection o = (GiftCollection) other;
		return equals(GiftId, o.GiftId)
			&& equals(Quantity, o.Quantity);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For GiftId 5 and Quantity 2 the hash is 5*37+2 = 187. The hash is stored in the
			// inherited field, unless it comes out 0, in which case it is recomputed on the next
			// call.
			result = GiftId != null ? GiftId.hashCode() : 0;
			result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

/*
 * Immutable Wire message holding one repeated list of GiftQuantity entries (tag 1). The builder
 * path and the public constructor both end in the two-argument constructor, which stores the list
 * through immutableCopyOf.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserGiftQuantityTab extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<GiftQuantity> DEFAULT_GIFTS = Collections.emptyList();

	@ProtoField(label = Message.Label.REPEATED, tag = 1)
	public final List<GiftQuantity> Gifts;

	/**
	 * Private, so the builder path goes only through this constructor and super(builder).
	 */
	UserGiftQuantityTab(UserGiftQuantityTab$Builder builder) {
	    // This constructor is package-private, not private, so any code in this package can call
	    // it.
	    this(builder, builder.Gifts);
	}

	public UserGiftQuantityTab(List<GiftQuantity> Gifts) {
	    this(new UserGiftQuantityTab$Builder(), Gifts);
	}

	UserGiftQuantityTab(UserGiftQuantityTab$Builder builder, List<GiftQuantity> Gifts) {
	    super(builder);
		this.Gifts = immutableCopyOf(Gifts);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserGiftQuantityTab)) {
			return false;
		}
		UserGiftQuantityTab o = (UserGiftQuantityTab) other;
		return equals(Gifts, o.Gifts);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// An empty Gifts list hashes to 1, the same as a null one, because List.hashCode
			// starts from 1.
			result = Gifts != null ? Gifts.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

}

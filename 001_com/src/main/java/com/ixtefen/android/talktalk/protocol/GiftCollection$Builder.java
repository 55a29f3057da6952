/*
 * Mutable builder for a gift-id and quantity pair. Its setters chain, and build() checks that both
 * required fields are set before creating the immutable GiftCollection.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class GiftCollection$Builder extends Message.Builder<GiftCollection> {

	public Integer GiftId;
	public Integer Quantity;

	public GiftCollection$Builder() {}

	public GiftCollection$Builder(GiftCollection message) {
		super(message);
		// A null message is accepted and leaves both fields null.
		if (message == null) return;
		this.GiftId = message.GiftId;
		this.Quantity = message.Quantity;
	}

	public final GiftCollection$Builder GiftId(Integer GiftId) {
		this.GiftId = GiftId;
		return this;
	}

	public final GiftCollection$Builder Quantity(Integer Quantity) {
		this.Quantity = Quantity;
		return this;
	}

	@Override
	public final GiftCollection build() {
		// Fails if GiftId or Quantity is null.
		checkRequiredFields();
		return new GiftCollection(this);
	}
}

/*
 * Collects the three values of a SubChannelMembershipOp through chainable setters, either from
 * scratch or seeded from an existing message. build() checks them and then hands this builder to
 * the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SubChannelMembershipOp$Builder extends Message.Builder<SubChannelMembershipOp>
{

	public Integer UserId;
	public Integer SubChannelId;
	public Boolean AddOrDelete;

	public SubChannelMembershipOp$Builder(){
		super();
	}

	public SubChannelMembershipOp$Builder(final SubChannelMembershipOp message) {
		super(message);
		// A null message leaves all three fields null. The check has to come after super(message)
		// because Java requires the super call first.
		if ((message == null)) {
			return;
		}
		this.UserId = message.UserId;
		this.SubChannelId = message.SubChannelId;
		this.AddOrDelete = message.AddOrDelete;
	}

	public final SubChannelMembershipOp$Builder UserId(final Integer value) {
		this.UserId = value;
		return this;
	}

	public final SubChannelMembershipOp$Builder SubChannelId(final Integer value) {
		this.SubChannelId = value;
		return this;
	}

	public final SubChannelMembershipOp$Builder AddOrDelete(final Boolean value) {
		this.AddOrDelete = value;
		return this;
	}

	@Override
	public final SubChannelMembershipOp build() {
		// All three fields are labeled REQUIRED on the message, so this throws unless every setter
		// has run or the builder was seeded from a message.
		this.checkRequiredFields();
		return new SubChannelMembershipOp(this);
	}
}

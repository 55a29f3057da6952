/*
 * Builder for ChannelMembershipChange with chained setters, started empty or from an existing
 * change. build() checks the required fields and passes the builder itself to the message's
 * package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelMembershipChange$Builder extends Message.Builder<ChannelMembershipChange> {

    public Integer UserId;
    public ChannelMembership Membership;
    public Integer SubChannelId;

    public ChannelMembershipChange$Builder() {
    }

    /**
     * References are copied as they are, since Integer and the enum are immutable; a null change
     * leaves all three fields null.
     */
    public ChannelMembershipChange$Builder(ChannelMembershipChange change) {
        super(change);
        if (change != null) {
            this.UserId = change.UserId;
            this.Membership = change.Membership;
            this.SubChannelId = change.SubChannelId;
        }

    }

    public final ChannelMembershipChange$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final ChannelMembershipChange$Builder Membership(ChannelMembership membership) {
        this.Membership = membership;
        return this;
    }

    public final ChannelMembershipChange$Builder SubChannelId(Integer subChannelId) {
        this.SubChannelId = subChannelId;
        return this;
    }

    @Override
    public final ChannelMembershipChange build() {
        // This throws if UserId or Membership, the REQUIRED fields, is null.
        this.checkRequiredFields();
        return new ChannelMembershipChange(this);
    }
}

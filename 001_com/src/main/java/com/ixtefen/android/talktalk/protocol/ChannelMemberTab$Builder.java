/*
 * Builder for ChannelMemberTab with four Integer fields and chained setters; it starts empty or
 * copies an existing tab. build() hands the builder itself to the message's package-private
 * constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelMemberTab$Builder extends Message.Builder<ChannelMemberTab> {

    public Integer UserId;
    public Integer Membership;
    public Integer Contribution;
    public Integer JoinDate;

    public ChannelMemberTab$Builder() {
    }

    /**
     * Plain reference copies are enough since Integer is immutable; a null tab leaves every field
     * null.
     */
    public ChannelMemberTab$Builder(ChannelMemberTab tab) {
        super(tab);
        if (tab != null) {
            this.UserId = tab.UserId;
            this.Membership = tab.Membership;
            this.Contribution = tab.Contribution;
            this.JoinDate = tab.JoinDate;
        }

    }

    public final ChannelMemberTab$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final ChannelMemberTab$Builder Membership(Integer membership) {
        this.Membership = membership;
        return this;
    }

    public final ChannelMemberTab$Builder Contribution(Integer contribution) {
        this.Contribution = contribution;
        return this;
    }

    public final ChannelMemberTab$Builder JoinDate(Integer joinDate) {
        this.JoinDate = joinDate;
        return this;
    }

    @Override
    public final ChannelMemberTab build() {
        // All four fields are REQUIRED in ChannelMemberTab, so leaving any one of them null makes
        // this throw.
        this.checkRequiredFields();
        return new ChannelMemberTab(this);
    }
}

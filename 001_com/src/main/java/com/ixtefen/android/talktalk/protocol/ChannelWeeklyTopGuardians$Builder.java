/*
 * Gathers a channel id, a child id and a list of Guardian messages. build requires both ids and
 * then creates a ChannelWeeklyTopGuardians, whose constructor makes its own immutable copy of the
 * list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelWeeklyTopGuardians$Builder extends Message.Builder<ChannelWeeklyTopGuardians> {

    public Integer channelid;
    public Integer childid;
    public List<Guardian> guardians;

    public ChannelWeeklyTopGuardians$Builder() {
    }

    public ChannelWeeklyTopGuardians$Builder(ChannelWeeklyTopGuardians message) {
        super(message);
        if (message == null) return;
        this.channelid = message.channelid;
        this.childid = message.childid;
        // Copying into a new ArrayList lets the builder's list be changed without touching the
        // message's unmodifiable list.
        this.guardians = (message.guardians == null ? null : new java.util.ArrayList<>(message.guardians));
    }

    public final ChannelWeeklyTopGuardians$Builder channelid(Integer channelid) {
        this.channelid = channelid;
        return this;
    }

    public final ChannelWeeklyTopGuardians$Builder childid(Integer childid) {
        this.childid = childid;
        return this;
    }

    /**
     * checkForNulls rejects a list that holds a null element; a null list itself is accepted and
     * stored.
     */
    public final ChannelWeeklyTopGuardians$Builder guardians(List<Guardian> guardians) {
        this.guardians = checkForNulls(guardians);
        return this;
    }

    @Override
    public final ChannelWeeklyTopGuardians build() {
        checkRequiredFields();
        return new ChannelWeeklyTopGuardians(this);
    }
}

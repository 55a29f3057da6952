/*
 * Builds a ChannelUserList from a channel id, a sub-channel id and a list of users, using chained
 * setters and a build() that checks the two required ids.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelUserList$Builder extends Message.Builder<ChannelUserList> {
    public Integer ChannelId;
    public Integer SubChannelId;
    public List<ChannelUserInfo> Users;

    public ChannelUserList$Builder() {
    }

    public ChannelUserList$Builder(ChannelUserList channelUserList) {
        super(channelUserList);
        if (channelUserList != null) {
            this.ChannelId = channelUserList.ChannelId;
            this.SubChannelId = channelUserList.SubChannelId;
            // Copies the source list into a new ArrayList, so edits to the builder's list cannot
            // reach the source message; a null list stays null.
            this.Users = (channelUserList.Users == null ? null : new java.util.ArrayList<>(channelUserList.Users));
        }
    }

    public final ChannelUserList$Builder ChannelId(Integer num) {
        this.ChannelId = num;
        return this;
    }

    public final ChannelUserList$Builder SubChannelId(Integer num) {
        this.SubChannelId = num;
        return this;
    }

    public final ChannelUserList$Builder Users(List<ChannelUserInfo> list) {
        // checkForNulls rejects a list that contains a null element before it is stored.
        this.Users = checkForNulls(list);
        return this;
    }

    @Override
    public final ChannelUserList build() {
        // Fails while ChannelId or SubChannelId is null; Users may be left unset.
        checkRequiredFields();
        return new ChannelUserList(this);
    }
}

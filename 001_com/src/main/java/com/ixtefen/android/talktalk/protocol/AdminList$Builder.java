/*
 * Mutable builder for AdminList. ChannelId is the only required field, and build() checks it
 * before passing the builder's fields, including the Admins list, to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class AdminList$Builder extends Message.Builder<AdminList> {

    public Integer ChannelId;
    public Integer SubChannelId;
    public List<Admin> Admins;

    public AdminList$Builder() {
    }

    public AdminList$Builder(AdminList message) {
        super(message);
        if (message == null) return;
        this.ChannelId = message.ChannelId;
        this.SubChannelId = message.SubChannelId;
        // Copies into a new ArrayList, so edits to the builder's list leave the message's list
        // untouched. A null list stays null.
        this.Admins = (message.Admins == null ? null : new java.util.ArrayList<>(message.Admins));
    }

    public final AdminList$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final AdminList$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final AdminList$Builder Admins(List<Admin> Admins) {
        // The list goes through Wire's checkForNulls before it is stored.
        this.Admins = checkForNulls(Admins);
        return this;
    }

    @Override
    public final AdminList build() {
        checkRequiredFields();
        return new AdminList(this);
    }
}

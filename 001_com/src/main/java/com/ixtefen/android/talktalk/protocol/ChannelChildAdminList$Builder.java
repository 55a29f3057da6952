package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelChildAdminList$Builder extends Message.Builder<ChannelChildAdminList> {
    public List<ChannelChildAdminTab> Admin;

    public ChannelChildAdminList$Builder() {
    }

    public ChannelChildAdminList$Builder(ChannelChildAdminList message) {
        super(message);
        if (message != null) {
            this.Admin = message.Admin == null ? null : new ArrayList<>(message.Admin);
        }
    }

    public final ChannelChildAdminList$Builder Admin(List<ChannelChildAdminTab> Admin) {
        this.Admin = checkForNulls(Admin);
        return this;
    }

    @Override
    public final ChannelChildAdminList build() {
        return new ChannelChildAdminList(this);
    }
}

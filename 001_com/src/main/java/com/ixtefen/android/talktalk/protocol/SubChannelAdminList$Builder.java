package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class SubChannelAdminList$Builder extends Message.Builder<SubChannelAdminList> {
    public List<Integer> SubChannelId;

    public SubChannelAdminList$Builder() {
    }

    public SubChannelAdminList$Builder(SubChannelAdminList message) {
        super(message);
        if (message != null) {
            this.SubChannelId = message.SubChannelId == null ? null : new ArrayList<>(message.SubChannelId);
        }
    }

    public final SubChannelAdminList$Builder SubChannelId(List<Integer> SubChannelId) {
        this.SubChannelId = checkForNulls(SubChannelId);
        return this;
    }

    @Override
    public final SubChannelAdminList build() {
        return new SubChannelAdminList(this);
    }
}

package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelMemberList$Builder extends Message.Builder<ChannelMemberList> {
    public List<ChannelMemberTab> Member;

    public ChannelMemberList$Builder() {
    }

    public ChannelMemberList$Builder(ChannelMemberList message) {
        super(message);
        if (message != null) {
            this.Member = message.Member == null ? null : new ArrayList<>(message.Member);
        }
    }

    public final ChannelMemberList$Builder Member(List<ChannelMemberTab> Member) {
        this.Member = checkForNulls(Member);
        return this;
    }

    @Override
    public final ChannelMemberList build() {
        return new ChannelMemberList(this);
    }
}

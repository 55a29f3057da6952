package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class SubChannelInfoListReply$Builder extends Message.Builder<SubChannelInfoListReply> {
    public List<SubChannelInfoReply> SubChannelInfoList;

    public SubChannelInfoListReply$Builder() {
    }

    public SubChannelInfoListReply$Builder(SubChannelInfoListReply message) {
        super(message);
        if (message != null) {
            this.SubChannelInfoList = message.SubChannelInfoList == null ? null : new ArrayList<>(message.SubChannelInfoList);
        }
    }

    public final SubChannelInfoListReply$Builder SubChannelInfoList(List<SubChannelInfoReply> SubChannelInfoList) {
        this.SubChannelInfoList = checkForNulls(SubChannelInfoList);
        return this;
    }

    @Override
    public final SubChannelInfoListReply build() {
        return new SubChannelInfoListReply(this);
    }
}

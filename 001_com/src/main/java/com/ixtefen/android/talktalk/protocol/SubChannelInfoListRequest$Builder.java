package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class SubChannelInfoListRequest$Builder extends Message.Builder<SubChannelInfoListRequest> {
    public List<SubChannelInfoRequest> SubChannelList;

    public SubChannelInfoListRequest$Builder() {
    }

    public SubChannelInfoListRequest$Builder(SubChannelInfoListRequest message) {
        super(message);
        if (message != null) {
            this.SubChannelList = message.SubChannelList == null ? null : new ArrayList<>(message.SubChannelList);
        }
    }

    public final SubChannelInfoListRequest$Builder SubChannelList(List<SubChannelInfoRequest> SubChannelList) {
        this.SubChannelList = checkForNulls(SubChannelList);
        return this;
    }

    @Override
    public final SubChannelInfoListRequest build() {
        return new SubChannelInfoListRequest(this);
    }
}

/*
 * Mutable builder for ChannelAllInfo, pairing one ChannelBasicInfo with a list of SubChannelInfo
 * children; build() requires Info to be set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelAllInfo$Builder extends Message.Builder<ChannelAllInfo> {

    public ChannelBasicInfo Info;
    public List<SubChannelInfo> Children;

    public ChannelAllInfo$Builder() {
    }

    public ChannelAllInfo$Builder(ChannelAllInfo message) {
        super(message);
        if (message == null) {
            return;
        }
        this.Info = message.Info;
        // Copies the list into a new ArrayList so edits through this builder cannot reach the
        // source message's list; null stays null.
        this.Children = (message.Children == null ? null : new java.util.ArrayList<>(message.Children));
    }

    public final ChannelAllInfo$Builder Info(ChannelBasicInfo Info) {
        this.Info = Info;
        return this;
    }

    public final ChannelAllInfo$Builder Children(List<SubChannelInfo> Children) {
        // checkForNulls rejects a list that contains null elements.
        this.Children = checkForNulls(Children);
        return this;
    }

    @Override
    public final ChannelAllInfo build() {
        checkRequiredFields();
        return new ChannelAllInfo(this);
    }
}

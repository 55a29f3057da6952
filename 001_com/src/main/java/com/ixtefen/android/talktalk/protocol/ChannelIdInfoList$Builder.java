/*
 * Mutable builder for ChannelIdInfoList with chained setters, started empty or from an existing
 * message. build() checks the REQUIRED fields and then hands this builder to the message's
 * package-private constructor, which reads the public fields directly.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelIdInfoList$Builder extends Message.Builder<ChannelIdInfoList> {

    public Integer Type;
    public List<ChannelIdInfo> Channels;
    public List<ChannelEndPointInfo> EndPoints;
    public Integer Version;

    public ChannelIdInfoList$Builder() {
    }

    /**
     * Each list is copied into a new ArrayList, so later edits through this builder cannot change
     * the source message's lists; a null source leaves every field null.
     */
    public ChannelIdInfoList$Builder(ChannelIdInfoList list) {
        super(list);
        if (list != null) {
            this.Type = list.Type;
            this.Channels = (list.Channels == null ? null : new java.util.ArrayList<>(list.Channels));
            this.EndPoints = (list.EndPoints == null ? null : new java.util.ArrayList<>(list.EndPoints));
            this.Version = list.Version;
        }

    }

    public final ChannelIdInfoList$Builder Type(Integer type) {
        this.Type = type;
        return this;
    }

    public final ChannelIdInfoList$Builder Channels(List<ChannelIdInfo> channels) {
        this.Channels = ChannelIdInfoList$Builder.checkForNulls(channels);
        return this;
    }

    public final ChannelIdInfoList$Builder EndPoints(List<ChannelEndPointInfo> endPoints) {
        this.EndPoints = ChannelIdInfoList$Builder.checkForNulls(endPoints);
        return this;
    }

    public final ChannelIdInfoList$Builder Version(Integer version) {
        this.Version = version;
        return this;
    }

    @Override
    public final ChannelIdInfoList build() {
        // checkRequiredFields runs first, so a build with Type, the only REQUIRED field, still
        // null fails here instead of producing a message.
        this.checkRequiredFields();
        return new ChannelIdInfoList(this);
    }
}

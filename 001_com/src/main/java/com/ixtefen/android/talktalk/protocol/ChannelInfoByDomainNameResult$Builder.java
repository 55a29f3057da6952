/*
 * Builder for ChannelInfoByDomainNameResult with chained setters, started empty or from an
 * existing message. build() hands the builder to the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelInfoByDomainNameResult$Builder extends Message.Builder<ChannelInfoByDomainNameResult> {

    public String Name;
    public ChannelSimpleInfo Info;
    public Integer RequestId;

    public ChannelInfoByDomainNameResult$Builder() {
    }

    /**
     * Info is copied by reference, so the builder and the source message share the same
     * ChannelSimpleInfo object.
     */
    public ChannelInfoByDomainNameResult$Builder(ChannelInfoByDomainNameResult result) {
        super(result);
        if (result != null) {
            this.Name = result.Name;
            this.Info = result.Info;
            this.RequestId = result.RequestId;
        }

    }

    public final ChannelInfoByDomainNameResult$Builder Name(String name) {
        this.Name = name;
        return this;
    }

    public final ChannelInfoByDomainNameResult$Builder Info(ChannelSimpleInfo info) {
        this.Info = info;
        return this;
    }

    public final ChannelInfoByDomainNameResult$Builder RequestId(Integer requestId) {
        this.RequestId = requestId;
        return this;
    }

    @Override
    public final ChannelInfoByDomainNameResult build() {
        // This throws before construction when Name or Info, the two REQUIRED fields, is null.
        this.checkRequiredFields();
        return new ChannelInfoByDomainNameResult(this);
    }
}

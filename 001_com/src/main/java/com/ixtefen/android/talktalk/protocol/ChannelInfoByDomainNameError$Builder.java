/*
 * Builder for ChannelInfoByDomainNameError with chained setters; it starts empty or copies the
 * three fields of an existing message. build() passes the builder itself to the message's
 * package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelInfoByDomainNameError$Builder extends Message.Builder<ChannelInfoByDomainNameError> {

    public String Name;
    public ChannelInfoByDomainNameError$ErrorCodeType Error;
    public Integer RequestId;

    public ChannelInfoByDomainNameError$Builder() {
    }

    /**
     * All three fields hold immutable values, so copying the references is enough; a null message
     * leaves them null.
     */
    public ChannelInfoByDomainNameError$Builder(ChannelInfoByDomainNameError error) {
        super(error);
        if (error != null) {
            this.Name = error.Name;
            this.Error = error.Error;
            this.RequestId = error.RequestId;
        }

    }

    public final ChannelInfoByDomainNameError$Builder Name(String name) {
        this.Name = name;
        return this;
    }

    public final ChannelInfoByDomainNameError$Builder Error(ChannelInfoByDomainNameError$ErrorCodeType error) {
        this.Error = error;
        return this;
    }

    public final ChannelInfoByDomainNameError$Builder RequestId(Integer requestId) {
        this.RequestId = requestId;
        return this;
    }

    @Override
    public final ChannelInfoByDomainNameError build() {
        // This fails here when Name or Error, both REQUIRED, is still null.
        this.checkRequiredFields();
        return new ChannelInfoByDomainNameError(this);
    }
}

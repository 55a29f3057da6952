/*
 * Builder for ChannelDomain whose build() runs checkRequiredFields(). Both domainname and
 * channelid must be set before building, or build() throws.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChannelDomain$Builder extends Message.Builder<ChannelDomain> {

    public ByteString domainname;
    public Integer channelid;

    public ChannelDomain$Builder() {
    }

    /**
     * A null message leaves both fields null, and build() would then fail the required-field
     * check.
     */
    public ChannelDomain$Builder(ChannelDomain message) {
        super(message);
        if(message == null) {
            return;
        }
        this.domainname = message.domainname;
        this.channelid = message.channelid;
    }

    public final ChannelDomain$Builder domainname(ByteString domainname) {
        this.domainname = domainname;
        return this;
    }

    public final ChannelDomain$Builder channelid(Integer channelid) {
        this.channelid = channelid;
        return this;
    }

    @Override
    public final ChannelDomain build() {
        checkRequiredFields();
        return new ChannelDomain(this);
    }
}

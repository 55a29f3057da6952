/*
 * Gathers the four optional text-control settings for ChannelTextControlInfo through chained
 * setters and produces the message with build(). No field is required, so build() skips Wire's
 * required-field check. A builder with nothing set therefore yields a message whose four fields
 * are all null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelTextControlInfo$Builder extends Message.Builder<ChannelTextControlInfo> {

    public Integer ChatInterval;
    public Integer TextMaxLen;
    public Integer WaitTime;
    public Integer Option;

    public ChannelTextControlInfo$Builder() {
    }

    /**
     * Copies all four settings from an existing message so they can be adjusted; null leaves them
     * unset.
     */
    public ChannelTextControlInfo$Builder(ChannelTextControlInfo channelTextControlInfo) {
        super(channelTextControlInfo);
        if (channelTextControlInfo != null) {
            this.ChatInterval = channelTextControlInfo.ChatInterval;
            this.TextMaxLen = channelTextControlInfo.TextMaxLen;
            this.WaitTime = channelTextControlInfo.WaitTime;
            this.Option = channelTextControlInfo.Option;
        }
    }

    public final ChannelTextControlInfo$Builder ChatInterval(Integer num) {
        this.ChatInterval = num;
        return this;
    }

    public final ChannelTextControlInfo$Builder TextMaxLen(Integer num) {
        this.TextMaxLen = num;
        return this;
    }

    public final ChannelTextControlInfo$Builder WaitTime(Integer num) {
        this.WaitTime = num;
        return this;
    }

    public final ChannelTextControlInfo$Builder Option(Integer num) {
        this.Option = num;
        return this;
    }

    @Override
    public final ChannelTextControlInfo build() {
        return new ChannelTextControlInfo(this);
    }
}

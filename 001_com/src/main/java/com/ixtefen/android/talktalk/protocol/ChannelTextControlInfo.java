/*
 * Immutable Wire message with four optional signed 32-bit text-chat settings, created by the
 * public constructor or by ChannelTextControlInfo$Builder.build(). Field tags run from 2 to 5.
 * equals and hashCode cover all four fields, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelTextControlInfo extends Message {

    /**
     * Defaults for readers when a field is null; the constructors keep nulls as they are.
     */
    public static final Integer DEFAULT_CHATINTERVAL = 0;
    public static final Integer DEFAULT_TEXTMAXLEN = 0;
    public static final Integer DEFAULT_WAITTIME = 0;
    public static final Integer DEFAULT_OPTION = 0;
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ChatInterval;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer TextMaxLen;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer WaitTime;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Option;

    public ChannelTextControlInfo(Integer num, Integer num2, Integer num3, Integer num4) {
        this(new ChannelTextControlInfo$Builder(), num, num2, num3, num4);
    }

    /**
     * Both the builder path and the public constructor end here, so this is the single place that
     * assigns the fields; values are stored as passed, without validation.
     */
    ChannelTextControlInfo(ChannelTextControlInfo$Builder builder, Integer num, Integer num2, Integer num3, Integer num4) {
        super(builder);
        this.ChatInterval = num;
        this.TextMaxLen = num2;
        this.WaitTime = num3;
        this.Option = num4;
    }

    ChannelTextControlInfo(ChannelTextControlInfo$Builder builder) {
        this(builder, builder.ChatInterval, builder.TextMaxLen, builder.WaitTime, builder.Option);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof ChannelTextControlInfo)) {
                z = false;
            } else {
                ChannelTextControlInfo channelTextControlInfo = (ChannelTextControlInfo) obj;
                // Two messages match when each pair of fields is equal or both are null, as Wire's
                // static equals helper allows.
                if (!(equals(this.ChatInterval, channelTextControlInfo.ChatInterval) && equals(this.TextMaxLen, channelTextControlInfo.TextMaxLen) && equals(this.WaitTime, channelTextControlInfo.WaitTime) && equals(this.Option, channelTextControlInfo.Option))) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // A stored zero means the hash is not computed yet. For example, ChatInterval 2 and
        // TextMaxLen 100 with the others null gives ((2×37 + 100)×37 + 0)×37 + 0 = 238206, which
        // is then cached.
        int i = this.hashCode;
        if (i == 0) {
            int i2 = (this.ChatInterval != null ? this.ChatInterval.hashCode() : 0) * 37;
            i = ((i2 + (this.TextMaxLen != null ? this.TextMaxLen.hashCode() : 0)) * 37 + (this.WaitTime != null ? this.WaitTime.hashCode() : 0)) * 37 + (this.Option != null ? this.Option.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}

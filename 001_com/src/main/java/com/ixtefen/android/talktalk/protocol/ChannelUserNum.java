/*
 * Immutable Wire message that pairs a channel id with a number, both required; ChannelUserNumList
 * carries these in a repeated field. Equality and the cached hash depend on both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelUserNum extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_NUM = 0;
    /**
     * ChannelId is UINT32 held in a signed Integer, so ids above Integer.MAX_VALUE appear
     * negative; Num is a signed INT32.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32) public final Integer ChannelId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32) public final Integer Num;

    public ChannelUserNum(Integer channelId, Integer num) {
        this(new ChannelUserNum$Builder(), channelId, num);
    }

    ChannelUserNum(ChannelUserNum$Builder builder, Integer channelId, Integer num) {
        super(builder);
        this.ChannelId = channelId;
        this.Num = num;
    }

    ChannelUserNum(ChannelUserNum$Builder builder) {
        this(builder, builder.ChannelId, builder.Num);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else if (obj instanceof ChannelUserNum) {
            ChannelUserNum channelUserNum = (ChannelUserNum) obj;
            // Num is compared only after the channel ids match.
            if (equals(this.ChannelId, channelUserNum.ChannelId)) {
                z = equals(this.Num, channelUserNum.Num);
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Example: ChannelId 5 and Num 3 give 5*37+3 = 188, since an Integer's hash is its
            // value; a null field counts as 0.
            i2 = (this.ChannelId != null ? this.ChannelId.hashCode() : 0) * 37;
            if (this.Num != null) {
                i = this.Num.hashCode();
            }
            i2 = (i2 + i);
            this.hashCode = i2;
        }
        return i2;
    }
}

/*
 * Immutable Wire message that pairs a byte-string name with an unsigned 32-bit channel id, both
 * marked required. equals and the lazily cached hashCode cover just these two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelDomain extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_DOMAINNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 1)
    public final ByteString domainname;

    /**
     * UINT32 is stored in a signed Integer, so ids above Integer.MAX_VALUE read back as negative.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 2)
    public final Integer channelid;

    /**
     * Unlike ChannelDomain$Builder.build(), this constructor runs no required-field check, so null
     * arguments are accepted.
     */
    public ChannelDomain(ByteString domainname, Integer channelid) {
        this(new ChannelDomain$Builder(), domainname, channelid);
    }

    ChannelDomain(ChannelDomain$Builder builder, ByteString domainname, Integer channelid) {
        super(builder);
        this.domainname = domainname;
        this.channelid = channelid;
    }

    ChannelDomain(ChannelDomain$Builder builder) {
        this(builder, builder.domainname, builder.channelid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChannelDomain)) return false;
        ChannelDomain o = (ChannelDomain) obj;
        return equals(domainname, o.domainname)
                && equals(channelid, o.channelid);
    }

    @Override
    public final int hashCode() {
        // With domainname null and channelid 5 the hash is 0*37 + 5 = 5. When both fields are null
        // the result is 0, which is never cached and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = domainname != null ? domainname.hashCode() : 0;
            result = result * 37 + (channelid != null ? channelid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

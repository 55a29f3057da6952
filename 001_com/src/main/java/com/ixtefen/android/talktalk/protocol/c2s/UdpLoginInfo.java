/*
 * Carries a login token and a forward mode as a Wire protobuf message. Both constructors funnel
 * into the builder-taking one, and equals and hashCode cover both fields.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UdpLoginInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_TOKEN = Long.valueOf(0);

    public static final Integer DEFAULT_FORWARDMODE = Integer.valueOf(0);

    public UdpLoginInfo(Long token, Integer forwardMode) {
        this(new UdpLoginInfo$Builder(), token, forwardMode);
    }

    UdpLoginInfo(UdpLoginInfo$Builder builder, Long token, Integer forwardMode) {
        super(builder);
        this.Token = token;
        this.ForwardMode = forwardMode;
    }

    /**
     * Unsigned 64-bit on the wire but held in a signed Long, so tokens at or above 2^63 appear
     * negative in Java.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT64, tag = 1)
    public final Long Token;

    @ProtoField(type = Message.Datatype.UINT32, tag = 2)
    public final Integer ForwardMode;

    UdpLoginInfo(UdpLoginInfo$Builder builder) {
        this(builder, builder.Token, builder.ForwardMode);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || (obj instanceof UdpLoginInfo) && equals(this.Token, ((UdpLoginInfo) obj).Token) && equals(this.ForwardMode, ((UdpLoginInfo) obj).ForwardMode);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example: Token 5 and ForwardMode 1 give 5*37+1 = 186, since Long.hashCode of 5 is 5.
            // Null fields add 0, and a zero result is not cached.
            i = (this.Token != null ? this.Token.hashCode() : 0) * 37 + (this.ForwardMode != null ? this.ForwardMode.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}

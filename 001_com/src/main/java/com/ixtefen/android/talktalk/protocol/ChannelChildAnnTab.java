/*
 * Immutable Wire message wrapping a single required Ann string. The builder or the public
 * one-argument constructor stores the string, and equals and hashCode depend on it alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelChildAnnTab extends Message {
    public static final String DEFAULT_ANN = "";
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Ann;

    ChannelChildAnnTab(ChannelChildAnnTab$Builder builder) {
        this(builder, builder.Ann);
    }

    /**
     * Skips the builder's required-field check, so Ann may be null; unknown fields stay empty
     * because the builder is new.
     */
    public ChannelChildAnnTab(String Ann) {
        this(new ChannelChildAnnTab$Builder(), Ann);
    }

    ChannelChildAnnTab(ChannelChildAnnTab$Builder builder, String Ann) {
        super(builder);
        this.Ann = Ann;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelChildAnnTab)) {
            return false;
        }
        return equals(this.Ann, ((ChannelChildAnnTab) other).Ann);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null Ann hashes to 0, which the cache treats as not computed, so the hash is
        // recomputed on every call.
        if (this.Ann != null) {
            i = this.Ann.hashCode();
        }
        this.hashCode = i;
        return i;
    }
}

/*
 * An immutable Wire message that pairs an opaque request id (tag 1, bytes) with a boolean
 * isdisable flag (tag 2). The public constructor and Builder.build() both lead to the
 * three-argument package-private constructor, where super(builder) supplies the unknown fields;
 * either field may be null when it is not set.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class SetBarStats extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The constructors never apply these defaults, so an unset isdisable is null rather than
     * false.
     */
    public static final Boolean DEFAULT_ISDISABLE = false;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Datatype.BOOL)
    public final Boolean isdisable;

    public SetBarStats(ByteString requestid, Boolean isdisable) {
        this(new Builder(), requestid, isdisable);
    }

    SetBarStats(Builder builder, ByteString requestid, Boolean isdisable) {
        super(builder);
        this.requestid = requestid;
        this.isdisable = isdisable;
    }

    /**
     * Used by build(); super(builder) keeps the builder's unknown fields.
     */
    SetBarStats(Builder builder) {
        this(builder, builder.requestid, builder.isdisable);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetBarStats)) return false;
        SetBarStats o = (SetBarStats) other;
        // Unknown fields are not part of equality; only the two declared fields are compared.
        return equals(requestid, o.requestid)
                && equals(isdisable, o.isdisable);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is cached lazily, and 0 means it has not been computed yet. Example: a null
        // requestid and isdisable true give 0*37 + Boolean.TRUE.hashCode() = 1231, which is then
        // stored.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (isdisable != null ? isdisable.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetBarStats> {

        public ByteString requestid;
        public Boolean isdisable;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message so that one can be changed and the message
         * rebuilt; a null message gives an empty builder.
         */
        public Builder(SetBarStats message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.isdisable = message.isdisable;
            }
        }

        public final Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public final Builder isdisable(Boolean isdisable) {
            this.isdisable = isdisable;
            return this;
        }

        @Override
        public final SetBarStats build() {
            return new SetBarStats(this);
        }
    }
}

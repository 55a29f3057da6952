/*
 * Wire message holding two optional uint32 amounts, shells and silvers. Values go from the
 * Builder's fields through build() into final fields unchanged, and since nothing is required,
 * build() does no check. equals compares both amounts, and hashCode folds them with a multiplier
 * of 37, cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class BetCurrency extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SHELLS = 0;
    public static final Integer DEFAULT_SILVERS = 0;

    /**
     * uint32 maps to Java Integer, so amounts above 2147483647 read as negative; for example
     * 3000000000 appears as -1294967296.
     */
    @ProtoField(tag = 1, type = UINT32)
    public final Integer shells;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer silvers;

    public BetCurrency(Integer shells, Integer silvers) {
        this(new Builder(), shells, silvers);
    }

    private BetCurrency(Builder builder, Integer shells, Integer silvers) {
        super(builder);
        this.shells = shells;
        this.silvers = silvers;
    }

    BetCurrency(Builder builder) {
        this(builder, builder.shells, builder.silvers);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BetCurrency)) {
            return false;
        }
        BetCurrency o = (BetCurrency) other;
        return equals(shells, o.shells)
                && equals(silvers, o.silvers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = shells != null ? shells.hashCode() : 0;
            // Example: shells 3 and silvers 4 give 3*37+4 = 115; both null or both 0 give 0, which
            // is never cached.
            result = result * 37 + (silvers != null ? silvers.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BetCurrency> {

        public Integer shells;
        public Integer silvers;

        public Builder() {
        }

        public Builder(BetCurrency message) {
            super(message);
            if (message == null) return;
            this.shells = message.shells;
            this.silvers = message.silvers;
        }

        public Builder shells(Integer shells) {
            this.shells = shells;
            return this;
        }

        public Builder silvers(Integer silvers) {
            this.silvers = silvers;
            return this;
        }

        @Override
        public BetCurrency build() {
            // With no required fields, unset amounts simply stay null in the built message.
            return new BetCurrency(this);
        }
    }
}

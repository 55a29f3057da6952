/*
 * Immutable protobuf message built with the Wire library. It holds a repeated list of 64-bit
 * values under tag 1 and a single 64-bit value under tag 2. Callers fill a Builder through chained
 * setters or by copying an existing message, and build() hands the builder to the package-private
 * constructor, the only construction path shown. equals and the cached hashCode both use exactly
 * these two fields, so equal messages always hash alike.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BarExtraInfo2 extends Message {

    /**
     * The constructor does not apply these defaults, so an unset fullystickythread stays null in
     * the built message.
     */
    public static final List<Long> DEFAULT_STICKYTHREADS = Collections.emptyList();
    public static final Long DEFAULT_FULLYSTICKYTHREAD = 0L;

    /**
     * Tag numbers identify fields in encoded data; renumbering one would stop bytes written under
     * the old number from being read into this field.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> stickythreads;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long fullystickythread;

    BarExtraInfo2(Builder builder) {
        super(builder);
        // The builder's list goes through immutableCopyOf here instead of being assigned as given,
        // unlike the scalar field below.
        this.stickythreads = immutableCopyOf(builder.stickythreads);
        this.fullystickythread = builder.fullystickythread;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BarExtraInfo2)) return false;
        BarExtraInfo2 o = (BarExtraInfo2) other;
        return equals(stickythreads, o.stickythreads)
                && equals(fullystickythread, o.fullystickythread);
    }

    @Override
    public final int hashCode() {
        // A zero in the inherited hashCode field means not yet computed. Example: an empty list
        // (List hash 1) and fullystickythread 5 give 1 * 37 + 5 = 42, which is then cached.
        int result = hashCode;
        if (result == 0) {
            result = stickythreads != null ? stickythreads.hashCode() : 0;
            result = result * 37 + (fullystickythread != null ? fullystickythread.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BarExtraInfo2> {

        public List<Long> stickythreads;
        public Long fullystickythread;

        public Builder() {
        }

        /**
         * With a null message the early return leaves both builder fields null, the same as the
         * no-argument constructor.
         */
        public Builder(BarExtraInfo2 message) {
            super(message);
            if (message == null) return;
            this.stickythreads = BarExtraInfo2.copyOf(message.stickythreads);
            this.fullystickythread = message.fullystickythread;
        }

        public final Builder stickythreads(List<Long> stickythreads) {
            this.stickythreads = stickythreads;
            return this;
        }

        public final Builder fullystickythread(Long fullystickythread) {
            this.fullystickythread = fullystickythread;
            return this;
        }

        @Override
        public final BarExtraInfo2 build() {
            return new BarExtraInfo2(this);
        }
    }
}

/*
 * Reply message wrapping one optional StartVS message under tag 1. Its equality and hash delegate
 * to that nested message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VSInfoReply extends Message
{
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final StartVS vs;

    public VSInfoReply(StartVS vs) {
        this(new VSInfoReply$Builder(), vs);
    }

    VSInfoReply(VSInfoReply$Builder builder, StartVS vs) {
        super(builder);
        // Stores the StartVS reference as passed, with no copy made here.
        this.vs = vs;
    }

    VSInfoReply(VSInfoReply$Builder builder) {
        this(builder, builder.vs);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VSInfoReply)) {
            return false;
        }
        return equals(vs, ((VSInfoReply) other).vs);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // With no StartVS the hash is 0, which is never cached, so it is recomputed on every
            // call.
            hashCode = vs != null ? vs.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

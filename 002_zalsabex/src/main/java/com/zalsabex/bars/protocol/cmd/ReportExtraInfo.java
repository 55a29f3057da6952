/*
 * Wire message holding one optional string field, content, under tag 1. It is built only through
 * its builder, and equality and hashing look at content alone.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportExtraInfo extends Message {
    public static final String DEFAULT_CONTENT = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String content;

    ReportExtraInfo(ReportExtraInfo$Builder builder) {
        super(builder);
        this.content = builder.content;
    }

    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof ReportExtraInfo) ? false : this.equals(this.content, ((ReportExtraInfo) other).content));
    }

    /**
     * Caches the hash in the inherited hashCode field and treats 0 as not yet computed. A null
     * content hashes to 0, so in that case the hash is simply recomputed on every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.content != null ? this.content.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }
}

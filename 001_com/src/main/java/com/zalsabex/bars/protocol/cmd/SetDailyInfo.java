/*
 * An immutable Wire message that pairs a request id (tag 1, bytes) with a nested DailyInfo message
 * (tag 2, left at the annotation's default type). Its builder is the separate SetDailyInfo$Builder
 * class. Both the public constructor and build() end in the three-argument constructor, whose
 * super(builder) call takes the builder's unknown fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class SetDailyInfo extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2)
    public final DailyInfo info;

    public SetDailyInfo(ByteString requestid, DailyInfo info) {
        // The empty builder is passed only as the source for super(builder), so a message made
        // this way has no unknown fields; the values come from the arguments.
        this(new SetDailyInfo$Builder(), requestid, info);
    }

    SetDailyInfo(SetDailyInfo$Builder builder, ByteString requestid, DailyInfo info) {
        super(builder);
        this.requestid = requestid;
        this.info = info;
    }

    /**
     * Builder path; super(builder) keeps unknown fields from the builder.
     */
    SetDailyInfo(SetDailyInfo$Builder builder) {
        this(builder, builder.requestid, builder.info);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetDailyInfo)) return false;
        SetDailyInfo o = (SetDailyInfo) other;
        return equals(requestid, o.requestid)
                && equals(info, o.info);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            // A null info contributes 0. Equal messages always get equal hashes because the hash
            // and equals use the same two fields.
            result = result * 37 + (info != null ? info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

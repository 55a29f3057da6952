/*
 * Immutable Wire protobuf request carrying a request id and a single DailyInfo as a nested
 * message, created through SetDailyInfo$Builder and compared field by field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

final public class SetDailyInfo extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag=1, type=Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag=2)
    public final DailyInfo info;

    SetDailyInfo(SetDailyInfo$Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.info = builder.info;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetDailyInfo)) return false;
        SetDailyInfo o = (SetDailyInfo)other;
        return equals(requestid, o.requestid)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // With both fields null the hash is 0, which looks like an empty cache, so it is
        // recomputed on each call; any other result is stored once.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (info != null ? info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

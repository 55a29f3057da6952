/*
 * Immutable Wire protobuf message answering a daily-info request, with an echoed request id,
 * repeated DailyInfo entries, an optional CursorInfo and an int32 error code. Instances come only
 * from ResponseDaily$Builder.build(), whose fields the package-private constructor takes over.
 * Equality and a cached hash cover all four fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

final public class ResponseDaily extends Message {

    /**
     * The constructor does not apply these defaults, so a field never set on the builder stays
     * null in the message.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<DailyInfo> DEFAULT_DAILYLIST = Collections.emptyList();
    public static final Integer DEFAULT_ERROR = 0;

    @ProtoField(tag=1, type=Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag=2, label=Label.REPEATED)
    public final List<DailyInfo> dailylist;

    /**
     * No type is given, so the annotation's default message type applies and CursorInfo is encoded
     * as a nested message.
     */
    @ProtoField(tag=3)
    public final CursorInfo cursor;

    @ProtoField(tag=4, type=Datatype.INT32)
    public final Integer error;

    ResponseDaily(ResponseDaily$Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.dailylist = immutableCopyOf(builder.dailylist);
        this.cursor = builder.cursor;
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseDaily)) return false;
        ResponseDaily o = (ResponseDaily)other;
        return equals(requestid, o.requestid)
                && equals(dailylist, o.dailylist)
                && equals(cursor, o.cursor)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose fields all hash to 0 is rehashed on
        // every call.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (dailylist != null ? dailylist.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

/*
 * Immutable protobuf message created only through AddReport$Builder, carrying request ID bytes as
 * tag 1 and a nested ReportInfo as tag 2.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddReport extends Message {
    /**
     * The constructor never applies this default; it copies builder values as they are, so an
     * unset requestid stays null.
     */
    public static final ByteString DEFAULT_REQUESTID =  ByteString.EMPTY;

    /**
     * 请求ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    /**
     * 待举报的内容
     */
    @ProtoField(tag = 2)
    public final ReportInfo report;

    AddReport(AddReport$Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.report = builder.report;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AddReport)) {
            return false;
        }

        AddReport other = (AddReport) obj;
        return equals(requestid, other.requestid) && equals(report, other.report);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field. When both fields are null the result
        // is 0, which looks uncached, so it is recomputed on every call.
        int result = hashCode;

        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (report != null ? report.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }
}

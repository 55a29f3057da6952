/*
 * Immutable Wire protobuf message reporting an error as an int32 code plus a byte payload. It is
 * built from the public constructor or ErrorInfo$Builder. Fields are stored exactly as passed, and
 * neither is defaulted or copied. equals and hashCode cover both fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message {

    /**
     * The defaults exist for readers of the message; the constructors below keep null for fields
     * that were never set.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Data;

    public ErrorInfo(Integer ErrorCode, ByteString Data) {
        this(new ErrorInfo$Builder(), ErrorCode, Data);
    }

    /**
     * Unlike the list messages, this shared constructor is package-private rather than private.
     */
    ErrorInfo(ErrorInfo$Builder builder, Integer ErrorCode, ByteString Data) {
        super(builder);
        this.ErrorCode = ErrorCode;
        this.Data = Data;
    }

    ErrorInfo(ErrorInfo$Builder builder) {
        this(builder, builder.ErrorCode, builder.Data);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ErrorInfo)) return false;
        ErrorInfo o = (ErrorInfo) other;
        return equals(ErrorCode, o.ErrorCode)
                && equals(Data, o.Data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ErrorCode != null ? ErrorCode.hashCode() : 0;
            // A null Data adds 0, not 1. So with both fields null the result stays 0, is never
            // cached, and is recomputed on every call.
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

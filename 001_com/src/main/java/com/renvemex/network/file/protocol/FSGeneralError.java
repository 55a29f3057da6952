package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * An error from the file server for one upload or download, by request id.
 * Tags follow the order of the fields named by the file transfer code.
 */
public final class FSGeneralError extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    FSGeneralError(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FSGeneralError)) {
            return false;
        }
        FSGeneralError o = (FSGeneralError) other;
        return equals(RequestId, o.RequestId)
                && equals(ErrorCode, o.ErrorCode);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FSGeneralError> {
        public String RequestId;
        public Integer ErrorCode;

        public Builder() {
        }

        public Builder(FSGeneralError message) {
            super(message);
            if (message == null) {
                return;
            }
            this.RequestId = message.RequestId;
            this.ErrorCode = message.ErrorCode;
        }

        public Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public Builder ErrorCode(Integer ErrorCode) {
            this.ErrorCode = ErrorCode;
            return this;
        }

        @Override
        public FSGeneralError build() {
            return new FSGeneralError(this);
        }
    }
}

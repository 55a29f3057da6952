/*
 * Mutable builder for ErrorInfo that holds an integer error code and an opaque byte payload until
 * build() creates the message.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo> {

    public Integer ErrorCode;

    public ByteString Data;

    public ErrorInfo$Builder() {
    }

    /**
     * Copies both references from the given message; a null message leaves both fields unset.
     */
    public ErrorInfo$Builder(ErrorInfo message) {
        super(message);
        if (message == null) return;
        ErrorCode = message.ErrorCode;
        Data = message.Data;
    }

    public ErrorInfo$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public ErrorInfo$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public ErrorInfo build() {
        return new ErrorInfo(this);
    }

}

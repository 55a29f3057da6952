/*
 * Lists the error kinds a PowerErrorInfo can report, each tied to the fixed number that getValue
 * returns for encoding on the wire.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum PowerErrorInfo$ErrorType
    implements ProtoEnum {
        UnknownError(  0x0),
        PowerOpError  (0x1), 
        NotFound      (0x2), 
        SystemError (0x3);

    private final int value;

    PowerErrorInfo$ErrorType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}

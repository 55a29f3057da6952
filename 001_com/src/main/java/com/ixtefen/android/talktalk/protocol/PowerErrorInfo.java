/*
 * Immutable protobuf message that pairs a required error type with optional action text.
 * PowerErrorInfo$Builder.build() checks the required field before building, while the public
 * constructor skips that check. Both paths reach the constructor that takes the builder's unknown
 * fields through super(builder). equals compares both fields, and hashCode combines them and
 * caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PowerErrorInfo extends Message {

    private static final long serialVersionUID = 0L;
    public static final PowerErrorInfo$ErrorType DEFAULT_ERROR =
            PowerErrorInfo$ErrorType.UnknownError;
    public static final String DEFAULT_ACTION = "";

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final PowerErrorInfo$ErrorType Error;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Action;

    public PowerErrorInfo(PowerErrorInfo$ErrorType Error,
            String Action) {
        this(new PowerErrorInfo$Builder(), Error, Action);
    }

    PowerErrorInfo(PowerErrorInfo$Builder builder, PowerErrorInfo$ErrorType Error,
            String Action) {
        super(builder);
        this.Error = Error;
        this.Action = Action;
    }

    PowerErrorInfo(PowerErrorInfo$Builder builder) {
        this(builder, builder.Error, builder.Action);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof PowerErrorInfo))
            return false;
        PowerErrorInfo o = (PowerErrorInfo) other;
        return equals(Error, o.Error)
                && equals(Action, o.Action);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. For example, Error null
        // and Action "" give 0*37+0 = 0, so that message recomputes its hash on every call.
        int result = hashCode;
        if (result == 0) {
            result = Error != null ? Error.hashCode() : 0;
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

/*
 * Collects an error type and action text for a PowerErrorInfo. The values are set one by one
 * through chained setters or copied from an existing message, and build() turns them into the
 * immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class PowerErrorInfo$Builder extends Message.Builder<PowerErrorInfo> {

    public PowerErrorInfo$ErrorType Error;
    public String Action;

    public PowerErrorInfo$Builder() {
    }

    public PowerErrorInfo$Builder(PowerErrorInfo message) {
        super(message);
        if (message == null)
            return;
        this.Error = message.Error;
        this.Action = message.Action;
    }

    public final PowerErrorInfo$Builder Error(PowerErrorInfo$ErrorType Error) {
        this.Error = Error;
        return this;
    }

    public final PowerErrorInfo$Builder Action(String Action) {
        this.Action = Action;
        return this;
    }

    @Override
    public final PowerErrorInfo build() {
        // Throws if Error, the one field marked required on PowerErrorInfo, is still null; Action
        // may stay unset.
        checkRequiredFields();
        return new PowerErrorInfo(this);
    }
}

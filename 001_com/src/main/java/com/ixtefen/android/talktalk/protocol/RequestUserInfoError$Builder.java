/*
 * Collects the request id and error code for an error reply and turns them into an immutable
 * message. Setters return the builder for chaining.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestUserInfoError$Builder extends Message.Builder<RequestUserInfoError> {

    public Integer RequestId;
    public RequestUserInfoError$RequestUserInfoErrorType Error;

    public RequestUserInfoError$Builder() {
    }

    public RequestUserInfoError$Builder(RequestUserInfoError requestUserInfoError) {
        super(requestUserInfoError);
        if (requestUserInfoError != null) {
            this.RequestId = requestUserInfoError.RequestId;
            this.Error = requestUserInfoError.Error;
        }
    }

    public final RequestUserInfoError$Builder RequestId(Integer value) {
        RequestId = value;
        return this;
    }

    public final RequestUserInfoError$Builder Error(RequestUserInfoError$RequestUserInfoErrorType value) {
        Error = value;
        return this;
    }

    @Override
    public final RequestUserInfoError build() {
        // Throws before construction when a field marked REQUIRED on the message, here Error, is
        // still null, so a built error always carries its code.
        checkRequiredFields();
        return new RequestUserInfoError(this);
    }
}

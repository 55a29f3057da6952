package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class RequestChannelInfoError$Builder extends Message.Builder<RequestChannelInfoError> {
    public List<RequestChannelInfoError$RequestError> Errors;

    public RequestChannelInfoError$Builder() {
    }

    public RequestChannelInfoError$Builder(RequestChannelInfoError message) {
        super(message);
        if (message != null) {
            this.Errors = message.Errors == null ? null : new ArrayList<>(message.Errors);
        }
    }

    public final RequestChannelInfoError$Builder Errors(List<RequestChannelInfoError$RequestError> Errors) {
        this.Errors = checkForNulls(Errors);
        return this;
    }

    @Override
    public final RequestChannelInfoError build() {
        return new RequestChannelInfoError(this);
    }
}

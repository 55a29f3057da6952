/*
 * Collects a channel id and an error code for one RequestError, either field by field through
 * chaining setters or copied from an existing message, and build turns the collected state into an
 * immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestChannelInfoError$RequestError$Builder extends
        Message.Builder<RequestChannelInfoError$RequestError> {

    public Integer                              ChannelId;

    public RequestChannelInfoError$ErrorCode    Error;

    public RequestChannelInfoError$RequestError$Builder() {}

    public RequestChannelInfoError$RequestError$Builder(RequestChannelInfoError$RequestError message) {
        super(message);
        // A null source leaves both fields null, so both must be set before build will succeed.
        if (message == null) {
            return;
        }
        this.ChannelId = message.ChannelId;
        this.Error = message.Error;
    }

    /*
     * required int32 ChannelId = 1;
     */
    public final RequestChannelInfoError$RequestError$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    /*
     * required ErrorCode Error = 2;
     */
    public final RequestChannelInfoError$RequestError$Builder Error(RequestChannelInfoError$ErrorCode Error) {
        this.Error = Error;
        return this;
    }

    @Override
    public final RequestChannelInfoError$RequestError build() {
        // Runs before construction, so a builder missing either required field throws instead of
        // producing a partial message.
        checkRequiredFields();
        return new RequestChannelInfoError$RequestError(this);
    }
}

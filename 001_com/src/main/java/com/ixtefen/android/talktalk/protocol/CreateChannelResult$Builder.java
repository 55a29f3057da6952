/*
 * Collects the outcome of a channel-creation call, an error code and a channel id. build()
 * validates it before constructing CreateChannelResult from the builder's fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CreateChannelResult$Builder extends Message.Builder<CreateChannelResult> {
    
    public CreateChannelResult$ErrorCodeType Error;
    public Integer ChannelId;
    
    public CreateChannelResult$Builder() {
        super();
    }
    
    public CreateChannelResult$Builder(CreateChannelResult createChannelResult) {
        super(createChannelResult);
        if (createChannelResult != null) {
            Error = createChannelResult.Error;
            ChannelId = createChannelResult.ChannelId;
        }
    }
    
    public final CreateChannelResult$Builder Error(CreateChannelResult$ErrorCodeType errorCodeType) {
        Error = errorCodeType;
        return this;
    }
    
    public final CreateChannelResult$Builder ChannelId(Integer integer) {
        ChannelId = integer;
        return this;
    }
    
    @Override
    public final CreateChannelResult build() {
        // Error is REQUIRED, so it must be set, even to OK, or this throws; ChannelId may stay
        // null.
        checkRequiredFields();
        return new CreateChannelResult(this);
    }
}

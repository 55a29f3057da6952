package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for CreateChannelResult; setters return this for chaining.
 */
public final class CreateChannelResult$Builder extends Message.Builder<CreateChannelResult> {
    
    public CreateChannelResult$ErrorCodeType Error;
    public Integer ChannelId;
    
    public CreateChannelResult$Builder() {
        super();
    }
    
    /**
     * A null source leaves both fields null.
     */
    public CreateChannelResult$Builder(CreateChannelResult createchannelresult) {
        super(createchannelresult);
        if (createchannelresult != null) {
            Error = createchannelresult.Error;
            ChannelId = createchannelresult.ChannelId;
        }
    }
    
    public final CreateChannelResult$Builder Error(CreateChannelResult$ErrorCodeType errorcodetype) {
        Error = errorcodetype;
        return this;
    }
    
    public final CreateChannelResult$Builder ChannelId(Integer integer) {
        ChannelId = integer;
        return this;
    }
    
    @Override
    public final CreateChannelResult build() {
        // Fails when Error is unset.
        checkRequiredFields();
        return new CreateChannelResult(this);
    }
}

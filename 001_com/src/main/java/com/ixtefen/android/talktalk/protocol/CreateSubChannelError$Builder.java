/*
 * Gathers the sub-channel id, parent id, error type and text of a failed sub-channel creation and
 * builds a CreateSubChannelError from them. Setters chain by returning the builder. build()
 * rejects the message if SubChannelId, ParentSubChannelId or Error is null, while Msg may stay
 * unset.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CreateSubChannelError$Builder extends Message.Builder<CreateSubChannelError> {

    public Integer SubChannelId;

    public Integer ParentSubChannelId;

    public CreateSubChannelError$ErrorType Error;

    public String Msg;

    public CreateSubChannelError$Builder() {
    }

    /**
     * A null source leaves all fields null. Otherwise the four values are copied, and super keeps
     * the source's unknown fields.
     */
    public CreateSubChannelError$Builder(CreateSubChannelError error) {
        super(error);
        if (error != null) {
            this.SubChannelId = error.SubChannelId;
            this.ParentSubChannelId = error.ParentSubChannelId;
            this.Error = error.Error;
            this.Msg = error.Msg;
        }
    }

    public final CreateSubChannelError$Builder SubChannelId(Integer num) {
        this.SubChannelId = num;
        return this;
    }

    public final CreateSubChannelError$Builder ParentSubChannelId(Integer num) {
        this.ParentSubChannelId = num;
        return this;
    }

    public final CreateSubChannelError$Builder Error(CreateSubChannelError$ErrorType type) {
        this.Error = type;
        return this;
    }

    public final CreateSubChannelError$Builder Msg(String str) {
        this.Msg = str;
        return this;
    }

    @Override
    public final CreateSubChannelError build() {
        checkRequiredFields();
        return new CreateSubChannelError(this);
    }
}

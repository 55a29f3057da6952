/*
 * Accumulates the new SubChannelInfo and the admin id of a successful sub-channel creation and
 * builds a CreateSubChannelResult from them. Both fields are required, so build() fails if either
 * is still null. Setters return the builder for chaining, and the copy constructor starts from an
 * existing result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CreateSubChannelResult$Builder extends Message.Builder<CreateSubChannelResult> {

    public SubChannelInfo SubChannel;

    public Integer AdminId;

    public CreateSubChannelResult$Builder() {
    }

    public CreateSubChannelResult$Builder(CreateSubChannelResult result) {
        super(result);
        if (result != null) {
            this.SubChannel = result.SubChannel;
            this.AdminId = result.AdminId;
        }
    }

    public final CreateSubChannelResult$Builder SubChannel(SubChannelInfo info) {
        this.SubChannel = info;
        return this;
    }

    public final CreateSubChannelResult$Builder AdminId(Integer num) {
        this.AdminId = num;
        return this;
    }

    @Override
    public final CreateSubChannelResult build() {
        checkRequiredFields();
        return new CreateSubChannelResult(this);
    }
}

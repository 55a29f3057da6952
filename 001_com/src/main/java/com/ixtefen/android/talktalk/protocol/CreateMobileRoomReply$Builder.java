/*
 * Collects a status code and a channel id for a mobile-room creation reply. build() checks the
 * required Status before handing the builder to CreateMobileRoomReply's constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CreateMobileRoomReply$Builder extends Message.Builder<CreateMobileRoomReply> {
    
    public Integer Status;
    public Integer ChannelId;
    
    public CreateMobileRoomReply$Builder() {
        super();
    }
    
    /**
     * Copies both fields from an existing reply; a null reply leaves them unset.
     */
    public CreateMobileRoomReply$Builder(CreateMobileRoomReply createMobileRoomReply) {
        super(createMobileRoomReply);
        if (createMobileRoomReply != null) {
            Status = createMobileRoomReply.Status;
            ChannelId = createMobileRoomReply.ChannelId;
        }
    }
    
    public final CreateMobileRoomReply$Builder Status(Integer integer) {
        Status = integer;
        return this;
    }
    
    public final CreateMobileRoomReply$Builder ChannelId(Integer integer) {
        ChannelId = integer;
        return this;
    }
    
    @Override
    public final CreateMobileRoomReply build() {
        // Throws when Status is null; ChannelId is optional and may be left unset.
        checkRequiredFields();
        return new CreateMobileRoomReply(this);
    }
}

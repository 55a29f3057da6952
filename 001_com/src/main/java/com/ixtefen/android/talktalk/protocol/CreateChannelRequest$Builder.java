/*
 * Gathers the four optional fields of a channel-creation request through chainable setters: main
 * and sub category ids, title and channel id. build() then turns them into a CreateChannelRequest.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CreateChannelRequest$Builder extends Message.Builder<CreateChannelRequest> {
    
    public Integer MainCateId;
    public Integer SubCateId;
    public String Title;
    public Integer ChannelId;
    
    public CreateChannelRequest$Builder() {
        super();
    }
    
    /**
     * Copies every field from an existing request so a variant can be built; a null request leaves
     * all four null.
     */
    public CreateChannelRequest$Builder(CreateChannelRequest createChannelRequest) {
        super(createChannelRequest);
        if (createChannelRequest != null) {
            MainCateId = createChannelRequest.MainCateId;
            SubCateId = createChannelRequest.SubCateId;
            Title = createChannelRequest.Title;
            ChannelId = createChannelRequest.ChannelId;
        }
    }
    
    public final CreateChannelRequest$Builder MainCateId(Integer integer) {
        MainCateId = integer;
        return this;
    }
    
    public final CreateChannelRequest$Builder SubCateId(Integer integer) {
        SubCateId = integer;
        return this;
    }
    
    public final CreateChannelRequest$Builder Title(String s) {
        Title = s;
        return this;
    }
    
    public final CreateChannelRequest$Builder ChannelId(Integer integer) {
        ChannelId = integer;
        return this;
    }
    
    @Override
    public final CreateChannelRequest build() {
        // There is no checkRequiredFields call here. CreateChannelRequest marks none of its fields
        // REQUIRED, so even an empty builder yields a message.
        return new CreateChannelRequest(this);
    }
}

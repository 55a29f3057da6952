/*
 * Assembles a mobile-room creation request from a title, main and sub category ids and a region,
 * using chainable setters. build() enforces that the title and both category ids are set, then
 * passes the builder to CreateMobileRoom's constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CreateMobileRoom$Builder extends Message.Builder<CreateMobileRoom> {
    
    public String Title;
    public Integer MainCateId;
    public Integer SubCateId;
    public String Region;
    
    public CreateMobileRoom$Builder() {
        super();
    }
    
    /**
     * Copies all four fields from an existing message; a null message leaves them null.
     */
    public CreateMobileRoom$Builder(CreateMobileRoom createMobileRoom) {
        super(createMobileRoom);
        if (createMobileRoom != null) {
            Title = createMobileRoom.Title;
            MainCateId = createMobileRoom.MainCateId;
            SubCateId = createMobileRoom.SubCateId;
            Region = createMobileRoom.Region;
        }
    }
    
    public final CreateMobileRoom$Builder Title(String s) {
        Title = s;
        return this;
    }
    
    public final CreateMobileRoom$Builder MainCateId(Integer integer) {
        MainCateId = integer;
        return this;
    }
    
    public final CreateMobileRoom$Builder SubCateId(Integer integer) {
        SubCateId = integer;
        return this;
    }
    
    public final CreateMobileRoom$Builder Region(String s) {
        Region = s;
        return this;
    }
    
    @Override
    public final CreateMobileRoom build() {
        // Region is the only optional field, so it alone may stay null past this check.
        checkRequiredFields();
        return new CreateMobileRoom(this);
    }
}

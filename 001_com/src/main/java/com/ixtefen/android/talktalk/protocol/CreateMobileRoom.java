/*
 * Immutable protobuf request for creating a mobile room. It holds a required title (tag 1),
 * required main and sub category ids (tags 2 and 3) and an optional region (tag 4). Both
 * construction paths, the builder and the public four-argument constructor, end in the
 * five-argument constructor, which assigns the fields as given. equals compares all four fields in
 * tag order, and hashCode folds them with multiplier 37, caching the outcome.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateMobileRoom extends Message {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Defaults are declared for Wire; the constructors leave any unset field null instead of using
     * them.
     */
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_MAINCATEID = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBCATEID = Integer.valueOf(0);
    public static final String DEFAULT_REGION = "";
    
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer MainCateId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
    public final Integer SubCateId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Region;
    
    /**
     * Skips the required-field check done by the builder's build(), so a null title or null
     * category ids get through.
     */
    public CreateMobileRoom(String s, Integer integer, Integer integer1, String s1) {
        this(new CreateMobileRoom$Builder(), s, integer, integer1, s1);
    }

    CreateMobileRoom(CreateMobileRoom$Builder builder, String s, Integer integer, Integer integer1, String s1) {
        super(builder);
        this.Title = s;
        this.MainCateId = integer;
        this.SubCateId = integer1;
        this.Region = s1;
    }
    
    CreateMobileRoom(CreateMobileRoom$Builder createmobileroombuilder) {
        this(createmobileroombuilder, createmobileroombuilder.Title, createmobileroombuilder.MainCateId, createmobileroombuilder.SubCateId, createmobileroombuilder.Region);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateMobileRoom)) {
            return false;
        } else {
            CreateMobileRoom createMobileRoom = (CreateMobileRoom)obj;
            return equals(Title, createMobileRoom.Title) && equals(MainCateId, createMobileRoom.MainCateId) && equals(SubCateId, createMobileRoom.SubCateId) && equals(Region, createMobileRoom.Region);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: Title "" (hash 0), MainCateId 1, SubCateId 2 and Region null give
            // ((0*37+1)*37+2)*37+0 = 1443.
            hashCode = Title != null ? Title.hashCode() : 0;
            hashCode = hashCode * 37 + (MainCateId != null ? MainCateId.hashCode() : 0);
            hashCode = hashCode * 37 + (SubCateId != null ? SubCateId.hashCode() : 0);
            hashCode = hashCode * 37 + (Region != null ? Region.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

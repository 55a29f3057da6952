/*
 * Immutable protobuf message asking for a channel to be created, with four optional fields: main
 * and sub category ids, a title and a channel id. It is built either by
 * CreateChannelRequest$Builder or by the public four-argument constructor, and both paths store
 * the values unchanged in the five-argument constructor. equals compares all four fields, and
 * hashCode folds them in tag order with a multiplier of 37, caching the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateChannelRequest extends Message {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * These defaults exist for Wire's use; the constructors leave unset fields null rather than
     * filling these in.
     */
    public static final Integer DEFAULT_MAINCATEID = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBCATEID = Integer.valueOf(0);
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer MainCateId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer SubCateId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Title;
    /**
     * Encoded as UINT32 but held in a signed Integer, so ids above 2147483647 appear negative in
     * Java.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    
    public CreateChannelRequest(Integer integer, Integer integer1, String s, Integer integer2) {
        this(new CreateChannelRequest$Builder(), integer, integer1, s, integer2);
    }

    CreateChannelRequest(CreateChannelRequest$Builder builder, Integer integer, Integer integer1, String s, Integer integer2) {
        super(builder);
        this.MainCateId = integer;
        this.SubCateId = integer1;
        this.Title = s;
        this.ChannelId = integer2;
    }
    
    CreateChannelRequest(CreateChannelRequest$Builder createchannelrequestbuilder) {
        this(createchannelrequestbuilder, createchannelrequestbuilder.MainCateId, createchannelrequestbuilder.SubCateId, createchannelrequestbuilder.Title, createchannelrequestbuilder.ChannelId);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateChannelRequest)) {
            return false;
        } else {
            CreateChannelRequest createChannelRequest = (CreateChannelRequest)obj;
            return equals(MainCateId, createChannelRequest.MainCateId) && equals(SubCateId, createChannelRequest.SubCateId) && equals(Title, createChannelRequest.Title) && equals(ChannelId, createChannelRequest.ChannelId);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: MainCateId 1, SubCateId 2, Title null and ChannelId 3 give
            // ((1*37+2)*37+0)*37+3 = 53394. Overflow in these int steps simply wraps.
            hashCode = MainCateId != null ? MainCateId.hashCode() : 0;
            hashCode = hashCode * 37 + (SubCateId != null ? SubCateId.hashCode() : 0);
            hashCode = hashCode * 37 + (Title != null ? Title.hashCode() : 0);
            hashCode = hashCode * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

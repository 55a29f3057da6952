/*
 * Immutable protobuf reply to a mobile-room creation request, with a required INT32 status (tag 1)
 * and an optional INT32 channel id (tag 2). The builder path validates Status and the public
 * constructor does not; both store the values unchanged. equals compares the two fields, and
 * hashCode caches status*37 + channelId.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateMobileRoomReply extends Message {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * These defaults are not applied by the constructors; an unset field stays null.
     */
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ChannelId;
    
    /**
     * Unlike the builder's build(), performs no required-field check, so a null Status is
     * accepted.
     */
    public CreateMobileRoomReply(Integer integer, Integer integer1) {
        this(new CreateMobileRoomReply$Builder(), integer, integer1);
    }

    CreateMobileRoomReply(CreateMobileRoomReply$Builder builder, Integer integer, Integer integer1) {
        super(builder);
        this.Status = integer;
        this.ChannelId = integer1;
    }
    
    CreateMobileRoomReply(CreateMobileRoomReply$Builder createmobileroomreplybuilder) {
        this(createmobileroomreplybuilder, createmobileroomreplybuilder.Status, createmobileroomreplybuilder.ChannelId);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateMobileRoomReply)) {
            return false;
        } else {
            CreateMobileRoomReply createMobileRoomReply = (CreateMobileRoomReply)obj;
            return equals(Status, createMobileRoomReply.Status) && equals(ChannelId, createMobileRoomReply.ChannelId);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode1 = 0;
            if (Status != null) {
                hashCode1 = Status.hashCode();
            }
            int hashCode2 = 0;
            if (ChannelId != null) {
                hashCode2 = ChannelId.hashCode();
            }
            // Example: Status 1 and ChannelId 10 give 47. Status 0 with ChannelId null gives 0,
            // which is never cached and so is recomputed on every call.
            hashCode = hashCode1 * 37 + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

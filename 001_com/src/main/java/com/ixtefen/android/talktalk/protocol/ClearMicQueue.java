/*
 * Immutable Wire protobuf message carrying two required INT32 fields, SubChannelId (tag 1) and
 * AdminId (tag 2). Instances come either from the public two-argument constructor or from
 * ClearMicQueue$Builder.build(), and both paths end in the three-argument constructor that stores
 * the fields as given. equals and hashCode cover both fields, and the hash is computed once and
 * then cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClearMicQueue extends Message {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * These defaults are declared for Wire but never applied by the constructors; an unset field
     * stays null.
     */
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer AdminId;
    
    /**
     * Uses a fresh empty builder and skips the required-field check, so nulls are accepted here.
     */
    public ClearMicQueue(Integer integer, Integer integer1) {
        this(new ClearMicQueue$Builder(), integer, integer1);
    }

    ClearMicQueue(ClearMicQueue$Builder builder, Integer integer, Integer integer1) {
        super(builder);
        this.SubChannelId = integer;
        this.AdminId = integer1;
    }
    
    ClearMicQueue(ClearMicQueue$Builder clearmicqueuebuilder) {
        this(clearmicqueuebuilder, clearmicqueuebuilder.SubChannelId, clearmicqueuebuilder.AdminId);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClearMicQueue)) {
            return false;
        } else {
            ClearMicQueue clearMicQueue = (ClearMicQueue)obj;
            return equals(SubChannelId, clearMicQueue.SubChannelId) && equals(AdminId, clearMicQueue.AdminId);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode1 = 0;
            if (SubChannelId != null) {
                hashCode1 = SubChannelId.hashCode();
            }
            int hashCode2 = 0;
            if (AdminId != null) {
                hashCode2 = AdminId.hashCode();
            }
            // Example: SubChannelId 5 and AdminId 7 give 5*37+7 = 192. A result of 0, such as both
            // ids 0, looks like "not computed", so it is recomputed on each call.
            hashCode = hashCode1 * 37 + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

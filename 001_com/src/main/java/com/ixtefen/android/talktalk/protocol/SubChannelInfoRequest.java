/*
 * Immutable Wire message naming a channel by a required unsigned 32-bit id, optionally narrowed by
 * a sub-channel id. It is created through SubChannelInfoRequest$Builder or the public constructor.
 * Equality and hashing use both fields, and the hash is cached like in the other messages.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelInfoRequest extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    /**
     * Optional here, unlike in SubChannelInfoReply where SubChannelId is REQUIRED, so a request
     * can leave it null.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer SubChannelId;
    
    public SubChannelInfoRequest(Integer channelId, Integer subChannelId) {
        this(new SubChannelInfoRequest$Builder(), channelId, subChannelId);
    }

    SubChannelInfoRequest(SubChannelInfoRequest$Builder builder, Integer channelId, Integer subChannelId) {
        super(builder);	
        this.ChannelId = channelId;
        this.SubChannelId = subChannelId;
    }
    
    SubChannelInfoRequest(SubChannelInfoRequest$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId);
    }
    
    /**
     * True for the same instance, or for another SubChannelInfoRequest whose two fields match
     * under the null-safe Wire helper.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(other != this) {
            if(other instanceof SubChannelInfoRequest) {
                SubChannelInfoRequest obj = (SubChannelInfoRequest)other;
                if(equals(this.ChannelId, obj.ChannelId)) {
                    if(equals(this.SubChannelId, obj.SubChannelId)) {
                        return result;
                    }
                }
            }
            
            result = false;
        }
        return result;
    }
    
    /**
     * Example: ChannelId 5 and SubChannelId 7 give 5*37+7 = 192. With SubChannelId null the result
     * is 185. A result of 0 is recomputed on each call, because 0 marks an empty cache.
     */
    @Override
    public final int hashCode() {
        int hashCode = 0;
        int h = this.hashCode;
        if(h == 0) {
        	int t;
            if(this.ChannelId != null) {
                t = this.ChannelId.hashCode();
            }
            else {
                t = 0;
            }
            
            int t2 = t * 37;
            if(this.SubChannelId != null) {
                hashCode = this.SubChannelId.hashCode();
            }
            
            this.hashCode = t2 + hashCode;
            h = this.hashCode;
        }
        return h;
    }
}

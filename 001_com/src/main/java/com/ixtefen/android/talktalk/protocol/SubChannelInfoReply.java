/*
 * Immutable Wire message pairing a required channel id and sub-channel id, both unsigned 32-bit on
 * the wire, with two optional unsigned 64-bit values. Instances come from
 * SubChannelInfoReply$Builder or from the public constructor, and both paths end in the
 * package-private constructor. equals compares the four fields in order. hashCode combines them
 * with the same multiply-by-37 scheme and cache used by the other messages in this package.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelInfoReply extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    public static final Long DEFAULT_AVATAR = Long.valueOf(0);
    public static final Long DEFAULT_GAMESTREAMINGAVATAR = Long.valueOf(0);
    /**
     * UINT32 is held in a signed Integer. Unsigned values of 2^31 and above can only appear as
     * negative Integers, so code comparing or displaying these ids must account for that.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer SubChannelId;
    /**
     * UINT64 is held in a signed Long, so values of 2^63 and above can only appear as negative
     * Longs.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long Avatar;
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long GameStreamingAvatar;
    
    /**
     * No required-field check runs on this path, so null ids are accepted here even though build()
     * would reject them.
     */
    public SubChannelInfoReply(Integer channelId, Integer subChannelId, Long avatar, Long gameAvatar) {
        this(new SubChannelInfoReply$Builder(), channelId, subChannelId, avatar, gameAvatar);
    }

    SubChannelInfoReply(SubChannelInfoReply$Builder builder, Integer channelId, Integer subChannelId, Long avatar, Long gameAvatar) {
        super(builder);
        this.ChannelId = channelId;
        this.SubChannelId = subChannelId;
        this.Avatar = avatar;
        this.GameStreamingAvatar = gameAvatar;
    }
    
    SubChannelInfoReply(SubChannelInfoReply$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId, builder.Avatar, builder.GameStreamingAvatar);
    }
    
    /**
     * True for the same instance. Otherwise the other object must be a SubChannelInfoReply whose
     * four fields all match under the null-safe Wire helper, and null or any other type gives
     * false.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(other != this) {
            if(other instanceof SubChannelInfoReply) {
                SubChannelInfoReply obj = (SubChannelInfoReply)other;
                if(equals(this.ChannelId, obj.ChannelId)) {
                    if(equals(this.SubChannelId, obj.SubChannelId)) {
                        if(equals(this.Avatar, obj.Avatar)) {
                            if(equals(this.GameStreamingAvatar, obj.GameStreamingAvatar)) {
                                return result;
                            }
                        }
                    }
                }
            }
            result = false;
        }
        return result;
    }
    
    /**
     * Example: ChannelId 1, SubChannelId 2, Avatar 3 and GameStreamingAvatar null give
     * ((1*37+2)*37+3)*37+0 = 53502, because Integer and Long hash small values to themselves.
     */
    @Override
    public final int hashCode() {
        int hashCode = 0;
        int h = this.hashCode;
        if(h == 0) {
            int hash;
            int hash2;
            if(this.ChannelId != null) {
                hash2 = this.ChannelId.hashCode();
            }
            else {
                hash2 = 0;
            }
            
            hash = hash2 * 37;
            
            if(this.SubChannelId != null) {
                hash2 = this.SubChannelId.hashCode();
            }
            else {
                hash2 = 0;
            }
            
            h = (hash + hash2) * 37;
            if(this.Avatar != null) {
                hash2 = this.Avatar.hashCode();
            }
            else {
                hash2 = 0;
            }
            
            hash = (h + hash2) * 37;
            if(this.GameStreamingAvatar != null) {
                hashCode = this.GameStreamingAvatar.hashCode();
            }
            
            // The result is stored even when it is 0, but a 0 is indistinguishable from an empty
            // cache and is recomputed on later calls.
            this.hashCode = hash + hashCode;
            h = this.hashCode;
        }
        return h;
    }
}

/*
 * Immutable Wire message carrying a repeated list of SubChannelInfoReply entries under tag 1. The
 * constructor stores the result of Wire's immutableCopyOf, so later changes to the caller's list
 * do not reach the message. Equality and hashing are delegated to that stored list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubChannelInfoListReply extends Message {
    private static final long serialVersionUID = 0;
    /**
     * Public constant for callers only. The constructors do not substitute it.
     */
    public static final List<SubChannelInfoReply> DEFAULT_SUBCHANNELINFOLIST = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<SubChannelInfoReply> SubChannelInfoList;
    
    public SubChannelInfoListReply(List<SubChannelInfoReply> SubChannelInfoList) {
        this(new SubChannelInfoListReply$Builder(), SubChannelInfoList);
    }

    SubChannelInfoListReply(SubChannelInfoListReply$Builder builder, List<SubChannelInfoReply> SubChannelInfoList) {
        super(builder);
        this.SubChannelInfoList = immutableCopyOf(SubChannelInfoList);
    }
    
    SubChannelInfoListReply(SubChannelInfoListReply$Builder builder) {
        this(builder, builder.SubChannelInfoList);
    }
    
    /**
     * Equal to itself, or to another SubChannelInfoListReply whose list matches element by element
     * in order, under the null-safe Wire equals helper.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if(other == this) {
            result = true;
        }
        else {
            if(!(other instanceof SubChannelInfoListReply)) {
                result = false;
            }
            else {
                result = equals(this.SubChannelInfoList, ((SubChannelInfoListReply)other).SubChannelInfoList);
            }
        }
        return result;
        
    }
    
    @Override
    public final int hashCode() {
        // The hash starts at 1, which is also the List hash of an empty list, so the null branch
        // and an empty list both give 1. A list hash of 0 is stored but recomputed on later calls,
        // because 0 marks an empty cache.
        int hashCode = 1;
        int hash = this.hashCode;
        if(hash == 0) {
            if(this.SubChannelInfoList != null) {
                hashCode = this.SubChannelInfoList.hashCode();
            }
            
            this.hashCode = hashCode;
            hashCode = this.hashCode;
        }
        else {
            hashCode = hash;
        }
        return hashCode;
    }
}

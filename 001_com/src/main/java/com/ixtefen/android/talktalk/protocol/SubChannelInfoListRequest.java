/*
 * Immutable Wire message carrying a repeated list of SubChannelInfoRequest entries under tag 1.
 * The constructor stores the result of Wire's immutableCopyOf, so later edits to the caller's list
 * do not affect the message. equals and hashCode both delegate to that stored list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubChannelInfoListRequest extends Message {
    private static final long serialVersionUID = 0;
    /**
     * Public constant for callers. No constructor shown substitutes it for a missing list.
     */
    public static final List<SubChannelInfoRequest> DEFAULT_SUBCHANNELLIST = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<SubChannelInfoRequest> SubChannelList;
    
    public SubChannelInfoListRequest(List<SubChannelInfoRequest> SubChannelList) {
        this(new SubChannelInfoListRequest$Builder(), SubChannelList);
    }

    SubChannelInfoListRequest(SubChannelInfoListRequest$Builder builder, List<SubChannelInfoRequest> SubChannelList) {
        super(builder);
        this.SubChannelList = immutableCopyOf(SubChannelList);
    }
    
    SubChannelInfoListRequest(SubChannelInfoListRequest$Builder builder) {
        this(builder, builder.SubChannelList);
    }
    
    /**
     * Equal to itself, or to another SubChannelInfoListRequest whose list holds equal entries in
     * the same order.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if(other == this) {
            result = true;
        }
        else {
            if(!(other instanceof SubChannelInfoListRequest)) {
                result = false;
            }
            else {
                result = equals(this.SubChannelList, ((SubChannelInfoListRequest)other).SubChannelList);
            }
        }
        return result;
        
    }
    
    @Override
    public final int hashCode() {
        // The hash starts at 1, matching the List hash of an empty list, so the null branch and an
        // empty list hash alike. A result of 0 is not remembered and is recomputed on each call.
        int hashCode = 1;
        int hash = this.hashCode;
        if(hash == 0) {
            if(this.SubChannelList != null) {
                hashCode = this.SubChannelList.hashCode();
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

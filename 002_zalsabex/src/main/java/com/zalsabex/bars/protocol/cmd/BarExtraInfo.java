/*
 * Immutable protobuf message for extra bar data: repeated string icon IDs (tag 1), repeated
 * cover-image IDs (tag 2) and a description (tag 3). It is built from BarExtraInfo$Builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BarExtraInfo extends Message {
    /**
     * The constructor does not use these empty-list and empty-string defaults. It takes the lists
     * through immutableCopyOf and copies description directly.
     */
    public static final List<String> DEFAULT_ICONIDS =  Collections.emptyList();
    public static final List<String> DEFAULT_COVERICONIDS =  Collections.emptyList();
    public static final String DEFAULT_DESCRIPTION =  "";
    
    /**
     * Bar图标
     */
    @ProtoField(label = Label.REPEATED, tag = 1, type = Message.Datatype.STRING)
    public final List<String> iconIds;
    
    /**
     * Bar封面图片
     */
    @ProtoField(label = Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public final List<String> coverIconIds;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String description;
    
    BarExtraInfo(BarExtraInfo$Builder builder) {
        super(builder);
        this.iconIds = immutableCopyOf(builder.iconIds);
        this.coverIconIds = immutableCopyOf(builder.coverIconIds);
        this.description = builder.description;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        
        if (!(obj instanceof BarExtraInfo)) {
            return false;
        }
        
        BarExtraInfo other = (BarExtraInfo) obj;
        return equals(iconIds, other.iconIds) &&
               equals(coverIconIds, other.coverIconIds) &&
               equals(description, other.description);
    }
    
    @Override
    public final int hashCode() {
        // List hashes follow the List contract, so an empty list hashes to 1. Empty iconIds and
        // coverIconIds with description "" give 1, then 1*37+1 = 38, then 38*37+0 = 1406. A result
        // of 0 is not cached.
        int result = hashCode;
        if (result == 0) {
            result = iconIds != null ? iconIds.hashCode() : 0;
            result = result * 37 + (coverIconIds != null ? coverIconIds.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            hashCode = result;
        }
        
        return result;
    }
}

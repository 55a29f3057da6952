/*
 * Immutable protobuf message holding a string tag (type), a string metaInfo and a bytes payload at
 * tags 1 to 3. It is created only from Attachment$Builder, and equality and hashing cover exactly
 * those three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Attachment extends Message {
    /**
     * The constructor does not apply these defaults, so any field left unset on the builder stays
     * null.
     */
    public static final String DEFAULT_TAG =  "";
    public static final String DEFAULT_METAINFO =  "";
    public static final ByteString DEFAULT_INFO =  ByteString.EMPTY;
    
    /**
     * 类型
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String tag;
    
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String metaInfo;
    
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString info;
    
    Attachment(Attachment$Builder builder) {
        super(builder);
        this.tag = builder.tag;
        this.metaInfo = builder.metaInfo;
        this.info = builder.info;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        
        if (!(obj instanceof Attachment)) {
            return false;
        }
        
        Attachment other = (Attachment) obj;
        return equals(tag, other.tag) &&
               equals(metaInfo, other.metaInfo) &&
               equals(info, other.info);
    }
    
    @Override
    public final int hashCode() {
        // The hash multiplies by 37 before adding each field, and a null field counts as 0. With
        // tag "a" (hash 97) and the rest null: 97, then 97*37 = 3589, then 3589*37 = 132793. A
        // result of 0 is never kept in the cache and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = tag != null ? tag.hashCode() : 0;
            result = result * 37 + (metaInfo != null ? metaInfo.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            hashCode = result;
        }
        
        return result;
    }
}

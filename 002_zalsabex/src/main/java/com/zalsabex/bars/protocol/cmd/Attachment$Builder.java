/*
 * Mutable builder for Attachment: each setter stores tag, metaInfo or info and returns this for
 * chaining, and build() passes the builder to the Attachment constructor. Copying from a message
 * fills all three fields, while a null message gives an empty builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class Attachment$Builder extends Message.Builder<Attachment> {
    public String tag;
    public String metaInfo;
    public ByteString info;
    
    public Attachment$Builder() {
        
    }
    
    public Attachment$Builder(Attachment message) {
        super(message);
        if (message == null) {
            return;
        }
        
        this.tag = message.tag;
        this.metaInfo = message.metaInfo;
        this.info = message.info;
    }
    
    /**
     * 类型
     */
    public final Attachment$Builder tag(String tag) {
        this.tag = tag;
        
        return this;
    }
    
    public final Attachment$Builder metaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        
        return this;
    }
    
    /**
     * Stores the ByteString reference unchanged with no check, so passing null leaves info unset.
     */
    public final Attachment$Builder info(ByteString info) {
        this.info = info;
        
        return this;
    }

    @Override
    public final Attachment build() {
        return new Attachment(this);
    }
}

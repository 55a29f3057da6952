/*
 * Mutable builder for AttachmentRawImage holding a file name and an Integer width and height. Each
 * setter returns this for chaining, and build() hands the builder to the AttachmentRawImage
 * constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class AttachmentRawImage$Builder extends Message.Builder<AttachmentRawImage> {
    public String filename;
    public Integer width;
    public Integer height;
    
    public AttachmentRawImage$Builder() {
        
    }
    
    public AttachmentRawImage$Builder(AttachmentRawImage message) {
        super(message);
        
        // With a null message, all three fields stay null.
        if (message == null) {
            return;
        }
        
        this.filename = message.filename;
        this.width = message.width;
        this.height = message.height;
    }
    
    /**
     * 文件名
     */
    public final AttachmentRawImage$Builder filename(String filename) {
        this.filename = filename;
        
        return this;
    }
    
    /**
     * Takes a boxed Integer, so null means unset. There is no range check, so zero or negative
     * sizes pass through.
     */
    public final AttachmentRawImage$Builder width(Integer width) {
        this.width = width;
        
        return this;
    }
    
    public final AttachmentRawImage$Builder height(Integer height) {
        this.height = height;
        
        return this;
    }

    @Override
    public final AttachmentRawImage build() {
        return new AttachmentRawImage(this);
    }
}

/*
 * Mutable builder for AttachmentRawUrl with url, title, description and the optional thumbUrl and
 * type. Each setter stores its value and returns this, and build() passes the builder to the
 * AttachmentRawUrl constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class AttachmentRawUrl$Builder extends Message.Builder<AttachmentRawUrl> {
    public String url;
    public String title;
    public String description;
    public String thumbUrl;
    public String type;
    
    public AttachmentRawUrl$Builder() {
        
    }
    
    /**
     * Copies all five fields from an existing message so that a changed copy can be built from it.
     * A null message leaves every field null.
     */
    public AttachmentRawUrl$Builder(AttachmentRawUrl message) {
        super(message);
        
        if (message == null) {
            return;
        }
        
        this.url = message.url;
        this.title = message.title;
        this.description = message.description;
        this.thumbUrl = message.thumbUrl;
        this.type = message.type;
    }
    
    /**
     * The string is stored without any format check.
     */
    public final AttachmentRawUrl$Builder url(String url) {
        this.url = url;
        
        return this;
    }
    
    public final AttachmentRawUrl$Builder title(String title) {
        this.title = title;
        
        return this;
    }
    
    public final AttachmentRawUrl$Builder description(String description) {
        this.description = description;
        
        return this;
    }
    
    /**
     * optional
     */
    public final AttachmentRawUrl$Builder thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        
        return this;
    }
    
    /**
     * optional
     */
    public final AttachmentRawUrl$Builder type(String type) {
        this.type = type;
        
        return this;
    }

    @Override
    public final AttachmentRawUrl build() {
        return new AttachmentRawUrl(this);
    }
}

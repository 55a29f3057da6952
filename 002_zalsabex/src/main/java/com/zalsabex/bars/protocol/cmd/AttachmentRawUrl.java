/*
 * Immutable protobuf message with five string fields at tags 1 to 5: url, title, description,
 * thumbUrl and type, the last two marked optional. It is built only from AttachmentRawUrl$Builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentRawUrl extends Message {
    /**
     * All five defaults are empty strings, but the constructor copies builder values as they are,
     * so unset fields are null, not "".
     */
    public static final String DEFAULT_URL =  "";
    public static final String DEFAULT_TITLE =  "";
    public static final String DEFAULT_DESCRIPTION =  "";
    public static final String DEFAULT_THUMBURL =  "";
    public static final String DEFAULT_TYPE =  "";
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String url;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String title;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String description;
    
    /**
     * optional
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String thumbUrl;
    
    /**
     * optional
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String type;
    
    AttachmentRawUrl(AttachmentRawUrl$Builder builder) {
        super(builder);
        this.url = builder.url;
        this.title = builder.title;
        this.description = builder.description;
        this.thumbUrl = builder.thumbUrl;
        this.type = builder.type;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        
        if (!(obj instanceof AttachmentRawUrl)) {
            return false;
        }
        
        // All five fields must match, so two messages that differ only in thumbUrl are unequal.
        AttachmentRawUrl other = (AttachmentRawUrl) obj;
        return equals(url, other.url) &&
               equals(title, other.title) &&
               equals(description, other.description) &&
               equals(thumbUrl, other.thumbUrl) &&
               equals(type, other.type);
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 37 before each addition. With url
        // "a" (97) alone the result is 97*37^4 = 181793617. The sum wraps on int overflow, and an
        // all-null message hashes to 0, which is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = url != null ? url.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        
        return result;
    }
}

/*
 * Immutable protobuf message describing an image by file name and int32 width and height at tags 1
 * to 3, built only from AttachmentRawImage$Builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentRawImage extends Message {
    public static final String DEFAULT_FILENAME =  "";
    /**
     * These zero defaults are not applied at construction, so an unset width or height is null,
     * not 0.
     */
    public static final Integer DEFAULT_WIDTH =  0;
    public static final Integer DEFAULT_HEIGHT =  0;
    
    /**
     * 文件名
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String filename;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer width;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer height;
    
    AttachmentRawImage(AttachmentRawImage$Builder builder) {
        super(builder);
        this.filename = builder.filename;
        this.width = builder.width;
        this.height = builder.height;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        
        if (!(obj instanceof AttachmentRawImage)) {
            return false;
        }
        
        AttachmentRawImage other = (AttachmentRawImage) obj;
        return equals(filename, other.filename) &&
               equals(width, other.width) &&
               equals(height, other.height);
    }
    
    @Override
    public final int hashCode() {
        // The hash is ((h(filename)*37)+h(width))*37+h(height), where an Integer hashes to its own
        // value and null to 0. No file name, width 2 and height 3 gives (0*37+2)*37+3 = 77. The
        // int arithmetic wraps on overflow.
        int result = hashCode;
        if (result == 0) {
            result = filename != null ? filename.hashCode() : 0;
            result = result * 37 + (width != null ? width.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            hashCode = result;
        }
        
        return result;
    }
}

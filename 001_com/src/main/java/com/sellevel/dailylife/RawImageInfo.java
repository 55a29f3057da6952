/*
 * Records thumbnail and full image dimensions plus an image size as a Wire protobuf message of
 * five optional INT32 fields. The package-private constructor copies them from a
 * RawImageInfo$Builder into final fields. equals compares all five, and hashCode mixes them into
 * one cached value.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawImageInfo extends Message {

    /**
     * The constructor does not fall back to these zeros, so an unset dimension reads as null, not
     * 0, on the message.
     */
    public static final Integer DEFAULT_THUMBWIDTH = 0;
    public static final Integer DEFAULT_THUMBHEIGHT = 0;
    public static final Integer DEFAULT_IMAGEWIDTH = 0;
    public static final Integer DEFAULT_IMAGEHEIGHT = 0;
    public static final Integer DEFAULT_IMAGESIZE = 0;

    /**
     * Tags 1 to 5 fix each field's place in the encoded form and must stay unchanged.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer thumbWidth;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer thumbHeight;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer imageWidth;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer imageHeight;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer imageSize;

    RawImageInfo(RawImageInfo$Builder builder) {
        super(builder);
        this.thumbWidth = builder.thumbWidth;
        this.thumbHeight = builder.thumbHeight;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
        this.imageSize = builder.imageSize;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof RawImageInfo)) {
            return false;
        } else {
            RawImageInfo o = (RawImageInfo)other;
            // The first unequal field ends the check; field order does not change the outcome.
            return this.equals(this.thumbWidth, o.thumbWidth) && this.equals(this.thumbHeight, o.thumbHeight)
                    && this.equals(this.imageWidth, o.imageWidth) && this.equals(this.imageHeight, o.imageHeight)
                    && this.equals(this.imageSize, o.imageSize);
        }
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as not yet computed, so a message whose fields all hash to 0 repeats
        // the work on each call.
        int result = this.hashCode;
        if(result == 0) {
            // Worked case: thumbWidth 2, thumbHeight 3 and the rest null give 2, then 77, 2849,
            // 105413 and 3900281.
            result = this.thumbWidth != null?this.thumbWidth.hashCode():0;
            result = result * 37 + (this.thumbHeight != null?this.thumbHeight.hashCode():0);
            result = result * 37 + (this.imageWidth != null?this.imageWidth.hashCode():0);
            result = result * 37 + (this.imageHeight != null?this.imageHeight.hashCode():0);
            result = result * 37 + (this.imageSize != null?this.imageSize.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}

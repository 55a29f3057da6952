/*
 * Collects the five integer values of a RawImageInfo (thumbnail width and height, image width and
 * height, and image size) through setters that each assign one field and return this builder. The
 * copy constructor starts from an existing message's values. build passes the builder to the
 * message constructor with no required-field check, as none of the fields is REQUIRED.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawImageInfo$Builder extends Message.Builder<RawImageInfo> {

    public Integer thumbWidth;
    public Integer thumbHeight;
    public Integer imageWidth;
    public Integer imageHeight;
    public Integer imageSize;

    public RawImageInfo$Builder() {
    }

    /**
     * A null message leaves all five fields null, like the no-argument constructor.
     */
    public RawImageInfo$Builder(RawImageInfo message) {
        super(message);
        if(message != null) {
            this.thumbWidth = message.thumbWidth;
            this.thumbHeight = message.thumbHeight;
            this.imageWidth = message.imageWidth;
            this.imageHeight = message.imageHeight;
            this.imageSize = message.imageSize;
        }

    }

    public final RawImageInfo$Builder thumbWidth(Integer thumbWidth) {
        this.thumbWidth = thumbWidth;
        return this;
    }

    public final RawImageInfo$Builder thumbHeight(Integer thumbHeight) {
        this.thumbHeight = thumbHeight;
        return this;
    }

    public final RawImageInfo$Builder imageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    public final RawImageInfo$Builder imageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public final RawImageInfo$Builder imageSize(Integer imageSize) {
        this.imageSize = imageSize;
        return this;
    }

    @Override
    public final RawImageInfo build() {
        return new RawImageInfo(this);
    }
}

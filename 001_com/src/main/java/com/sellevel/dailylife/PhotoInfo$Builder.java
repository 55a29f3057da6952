/*
 * Mutable builder for PhotoInfo: chained setters fill the name bytes, memo, meta_tag, parameter
 * bytes and sub_meta_tag, and build() validates the required fields before constructing the
 * message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class PhotoInfo$Builder extends Message.Builder<PhotoInfo> {
    public ByteString name;
    public String memo;
    public String meta_tag;
    public ByteString parameter;
    public String sub_meta_tag;

    public PhotoInfo$Builder() {
    }

    /**
     * A null message leaves all five fields null; otherwise each value is taken over unchanged.
     */
    public PhotoInfo$Builder(PhotoInfo message) {
        super(message);
        if (message != null) {
            this.name = message.name;
            this.memo = message.memo;
            this.meta_tag = message.meta_tag;
            this.parameter = message.parameter;
            this.sub_meta_tag = message.sub_meta_tag;
        }
    }

    public final PhotoInfo$Builder name(ByteString name) {
        this.name = name;
        return this;
    }

    public final PhotoInfo$Builder memo(String memo) {
        this.memo = memo;
        return this;
    }

    public final PhotoInfo$Builder meta_tag(String meta_tag) {
        this.meta_tag = meta_tag;
        return this;
    }

    public final PhotoInfo$Builder parameter(ByteString parameter) {
        this.parameter = parameter;
        return this;
    }

    public final PhotoInfo$Builder sub_meta_tag(String sub_meta_tag) {
        this.sub_meta_tag = sub_meta_tag;
        return this;
    }

    public final PhotoInfo build() {
        // This has to come before construction, because name is the one REQUIRED field of
        // PhotoInfo and the constructor does no check of its own.
        checkRequiredFields();
        return new PhotoInfo(this);
    }
}

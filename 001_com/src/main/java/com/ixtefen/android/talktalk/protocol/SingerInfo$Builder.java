/*
 * Chained-setter builder for SingerInfo whose fields mirror the message's SingerId, AlbumTag and
 * Experience. build() passes the builder itself to SingerInfo's package-private constructor, which
 * reads the three fields back out.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SingerInfo$Builder extends Message.Builder<SingerInfo> {
    public Integer SingerId;
    public Long AlbumTag;
    public Integer Experience;

    public SingerInfo$Builder() {
    }

    /**
     * Seeds the builder from an existing message so a caller can change one field and rebuild; a
     * null message leaves every field null.
     */
    public SingerInfo$Builder(SingerInfo message) {
        super(message);
        if (message != null) {
            this.SingerId = message.SingerId;
            this.AlbumTag = message.AlbumTag;
            this.Experience = message.Experience;
        }
    }

    public final SingerInfo$Builder SingerId(Integer singerId) {
        this.SingerId = singerId;
        return this;
    }

    public final SingerInfo$Builder AlbumTag(Long albumTag) {
        this.AlbumTag = albumTag;
        return this;
    }

    public final SingerInfo$Builder Experience(Integer experience) {
        this.Experience = experience;
        return this;
    }

    @Override
    public final SingerInfo build() {
        // SingerId is the only REQUIRED field, so an unset SingerId stops the build here.
        checkRequiredFields();
        return new SingerInfo(this);
    }
}

/*
 * Immutable Wire protobuf message for one photo entry: required name bytes, optional parameter
 * bytes and three optional strings (memo, meta_tag, sub_meta_tag). Instances come from
 * PhotoInfo$Builder.build(), and LocalDailyClubItem holds a repeated list of them. equals compares
 * all five fields. hashCode caches a fold of them with a multiplier of 37 in the inherited
 * hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PhotoInfo extends Message {
    /**
     * Defaults for callers only. The constructor never substitutes them, so an unset optional
     * field stays null rather than empty.
     */
    public static final ByteString DEFAULT_NAME;
    public static final ByteString DEFAULT_PARAMETER;
    public static final String DEFAULT_META_TAG = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_SUB_META_TAG = "";
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString name;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String memo;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String meta_tag;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString parameter;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String sub_meta_tag;

    static {
        DEFAULT_NAME = ByteString.EMPTY;
        DEFAULT_PARAMETER = ByteString.EMPTY;
    }

    /**
     * Package-private and does no checking; the REQUIRED check on name happens in
     * PhotoInfo$Builder.build() before this runs.
     */
    PhotoInfo(PhotoInfo$Builder builder) {
        super(builder);
        this.name = builder.name;
        this.memo = builder.memo;
        this.meta_tag = builder.meta_tag;
        this.parameter = builder.parameter;
        this.sub_meta_tag = builder.sub_meta_tag;
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PhotoInfo)) {
            return false;
        }
        PhotoInfo o = (PhotoInfo) other;
        if (equals(this.name, o.name) && equals(this.memo, o.memo) && equals(this.meta_tag, o.meta_tag) && equals(this.parameter, o.parameter) && equals(this.sub_meta_tag, o.sub_meta_tag)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // Cached value from the inherited field, where 0 is the not-yet-computed marker, so a real
        // hash of 0 is recomputed each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Fold order is name, memo, meta_tag, parameter, sub_meta_tag. For example, with only memo
        // "a" set (hash 97) the result is 97*37*37*37 = 4913341.
        int hashCode2 = (this.name != null ? this.name.hashCode() : 0) * 37;
        if (this.memo != null) {
            hashCode = this.memo.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.meta_tag != null) {
            hashCode2 = this.meta_tag.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.parameter != null) {
            hashCode2 = this.parameter.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.sub_meta_tag != null) {
            i = this.sub_meta_tag.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}

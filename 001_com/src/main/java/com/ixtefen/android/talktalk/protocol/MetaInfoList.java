/*
 * Wraps a repeated list of MetaInfoList$MetaInfo entries under tag 1 as an immutable Wire message.
 * Both constructors end in the one that stores the list through immutableCopyOf, and equality and
 * hashing depend on that list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MetaInfoList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<MetaInfoList$MetaInfo> DEFAULT_MEDIA = Collections.emptyList();

    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<MetaInfoList$MetaInfo> Media;
    public MetaInfoList(List<MetaInfoList$MetaInfo> media) {
        this(new MetaInfoList$Builder(), media);
    }

    MetaInfoList(MetaInfoList$Builder builder, List<MetaInfoList$MetaInfo> media) {
        super(builder);
        this.Media = immutableCopyOf(media);
    }

    MetaInfoList(MetaInfoList$Builder builder) {
        this(builder, builder.Media);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MetaInfoList)) return false;
        return equals(Media, ((MetaInfoList) other).Media);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list falls back to 1, which is also the hash of an empty List, so null and
            // empty hash the same even though equals tells them apart.
            result = Media != null ? Media.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

}

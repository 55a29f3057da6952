/*
 * Immutable Wire message holding a repeated list of Hoster messages. The public constructor and
 * the builder path both end in the two-argument constructor, which stores the list via
 * immutableCopyOf. equals compares the lists element by element, in order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class StreamingHosterList extends Message {

    public static final List<Hoster> DEFAULT_HOSTERS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    /**
     * This only field uses wire tag 2, not 1. The tag, not the field's position, identifies it in
     * the encoded data, so it must stay 2 to read and write the same bytes.
     */
    @ProtoField(tag = 2, label = Label.REPEATED)
    public final List<Hoster> hosters;

    public StreamingHosterList(List<Hoster> list) {
        this(new StreamingHosterList$Builder(), list);
    }

    StreamingHosterList(StreamingHosterList$Builder builder, List<Hoster> list) {
        super(builder);
        this.hosters = immutableCopyOf(list);
    }

    StreamingHosterList(StreamingHosterList$Builder builder) {
        this(builder, builder.hosters);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StreamingHosterList)) {
            return false;
        }
        return equals(this.hosters, ((StreamingHosterList) obj).hosters);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list hashes to 1, equal to the hash of an empty list, so these two cases collide.
        int result = this.hosters != null ? this.hosters.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}

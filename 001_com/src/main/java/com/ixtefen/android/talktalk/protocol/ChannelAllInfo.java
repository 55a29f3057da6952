/*
 * Immutable Wire message pairing a required ChannelBasicInfo with a repeated list of
 * SubChannelInfo. Both constructors go through the package-private one, which stores the children
 * via immutableCopyOf. equals and hashCode cover exactly these two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelAllInfo extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<SubChannelInfo> DEFAULT_CHILDREN = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final ChannelBasicInfo Info;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<SubChannelInfo> Children;

    public ChannelAllInfo(ChannelBasicInfo Info, List<SubChannelInfo> Children) {
        this(new ChannelAllInfo$Builder(), Info, Children);
    }

    ChannelAllInfo(ChannelAllInfo$Builder builder, ChannelBasicInfo Info, List<SubChannelInfo> Children) {
        super(builder);
        this.Info = Info;
        // The stored list is the library's immutable copy, so callers cannot change Children after
        // construction.
        this.Children = immutableCopyOf(Children);
    }

    ChannelAllInfo(ChannelAllInfo$Builder builder) {
        this(builder, builder.Info, builder.Children);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelAllInfo)) {
            return false;
        }
        ChannelAllInfo o = (ChannelAllInfo) other;
        return (equals(this.Info, o.Info) && equals(this.Children, o.Children));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (Info != null ? Info.hashCode() : 0) * 37;
            // A null list adds 1, the same as an empty list's List.hashCode. With Info null and no
            // children, the hash is 0 × 37 + 1 = 1.
            result = (result + (Children != null ? Children.hashCode() : 1));
            hashCode = result;
        }
        return result;
    }
}

/*
 * Immutable Wire message holding a repeated list of ChannelUserNum entries and nothing else. It is
 * built through ChannelUserNumList$Builder or through the public list constructor, both of which
 * end in immutableCopyOf, and it compares and hashes by the list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelUserNumList extends Message {
    private static final long serialVersionUID = 0;
    public static final List<ChannelUserNum> DEFAULT_CHANNELNUM = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1) public final List<ChannelUserNum> ChannelNum;

    public ChannelUserNumList(List<ChannelUserNum> list) {
        this(new ChannelUserNumList$Builder(), list);
    }

    ChannelUserNumList(ChannelUserNumList$Builder builder, List<ChannelUserNum> list) {
        super(builder);
        this.ChannelNum = immutableCopyOf(list);
    }

    ChannelUserNumList(ChannelUserNumList$Builder builder) {
        this(builder, builder.ChannelNum);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ChannelUserNumList) {
            // Delegates to list equality, so element order and each ChannelUserNum's equals decide
            // the result.
            return equals(this.ChannelNum, ((ChannelUserNumList) obj).ChannelNum);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Equal lists give equal hashes; a null list hashes to 1, and so does an empty list
            // under the List hashCode contract.
            i = this.ChannelNum != null ? this.ChannelNum.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}

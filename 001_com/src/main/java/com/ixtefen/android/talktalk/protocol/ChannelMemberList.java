/*
 * Immutable Wire protobuf message holding one repeated list of ChannelMemberTab entries under tag
 * 1. The list passes through immutableCopyOf at construction, and equals and hashCode depend on it
 * alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelMemberList extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<ChannelMemberTab> DEFAULT_MEMBER = Collections.emptyList();
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 1
    )
    public final List<ChannelMemberTab> Member;

    public ChannelMemberList(List<ChannelMemberTab> member) {
        this(new ChannelMemberList$Builder(), member);
    }

    /**
     * This constructor is package-private rather than private, so code in this package can pair
     * any builder with any list.
     */
    ChannelMemberList(ChannelMemberList$Builder builder, List<ChannelMemberTab> member) {
        super(builder);
        this.Member = immutableCopyOf(member);
    }

    ChannelMemberList(ChannelMemberList$Builder builder) {
        this(builder, builder.Member);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this?true:(!(other instanceof ChannelMemberList)?false:this.equals(this.Member, ((ChannelMemberList)other).Member));
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Null counts as 1, which matches the hash of an empty List, so both cases hash to 1.
            result = this.Member != null?this.Member.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }
}

/*
 * Immutable Wire protobuf reply holding a request id and two repeated lists, one of DiscussionInfo
 * entries and one of DiscussionMemberList entries. Nothing in this code links the two lists by
 * position or size. Construction goes through the public constructor or
 * DiscussionInfoList$Builder. Both paths reach the private constructor, which stores the id as
 * given and freezes each list with immutableCopyOf. equals compares all three fields, and hashCode
 * caches a combined value.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DiscussionInfoList extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<DiscussionInfo> DEFAULT_INFOS = Collections.emptyList();
    public static final List<DiscussionMemberList> DEFAULT_MEMBERLISTS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 3 fix each field's protobuf field number and must stay stable for encoding and
     * decoding.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<DiscussionInfo> infos;

    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<DiscussionMemberList> memberLists;

    public DiscussionInfoList(ByteString request_id, List<DiscussionInfo> infos, List<DiscussionMemberList> memberLists) {
        this(new DiscussionInfoList$Builder(), request_id, infos, memberLists);
    }

    /**
     * A null list is passed straight to immutableCopyOf; the DEFAULT constants are not substituted
     * here.
     */
    private DiscussionInfoList(DiscussionInfoList$Builder builder, ByteString request_id, List<DiscussionInfo> infos, List<DiscussionMemberList> memberLists) {
        super(builder);
        this.RequestId = request_id;
        this.infos = immutableCopyOf(infos);
        this.memberLists = immutableCopyOf(memberLists);
    }

    DiscussionInfoList(DiscussionInfoList$Builder builder) {
        this(builder, builder.RequestId, builder.infos, builder.memberLists);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DiscussionInfoList)) return false;
        DiscussionInfoList o = (DiscussionInfoList) other;
        // Equality needs the request id and both lists to match, with list order and elements
        // compared.
        return equals(RequestId, o.RequestId)
                && equals(infos, o.infos)
                && equals(memberLists, o.memberLists);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, or 1
            // for a null list. With every field null: 0, then 0*37+1 = 1, then 1*37+1 = 38.
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (infos != null ? infos.hashCode() : 1);
            result = result * 37 + (memberLists != null ? memberLists.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}

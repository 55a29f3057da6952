/*
 * Immutable Wire protobuf message carrying a request id as raw bytes and a repeated list of
 * RequestDiscussionInfo entries. Instances come from the public two-argument constructor or from
 * RequestDiscussionInfoList$Builder.build(). Both paths end in the private constructor, which
 * freezes the list. equals and hashCode compare field by field, and the hash is cached in the
 * inherited hashCode field.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestDiscussionInfoList extends Message {

    /**
     * The DEFAULT constants are never applied by the constructors here, so an unset field stays
     * null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<RequestDiscussionInfo> DEFAULT_REQUESTS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * The tag numbers are the protobuf field numbers on the wire, so changing them breaks
     * compatibility with existing peers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<RequestDiscussionInfo> requests;

    public RequestDiscussionInfoList(ByteString Request_Id, List<RequestDiscussionInfo> requests) {
        this(new RequestDiscussionInfoList$Builder(), Request_Id, requests);
    }

    /**
     * immutableCopyOf freezes the list, so the message cannot be changed through the caller's list
     * or the builder's list.
     */
    private RequestDiscussionInfoList(RequestDiscussionInfoList$Builder builder, ByteString Request_Id, List<RequestDiscussionInfo> requests) {
        super(builder);
        this.RequestId = Request_Id;
        this.requests = immutableCopyOf(requests);
    }

    RequestDiscussionInfoList(RequestDiscussionInfoList$Builder builder) {
        this(builder, builder.RequestId, builder.requests);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestDiscussionInfoList)) return false;
        RequestDiscussionInfoList o = (RequestDiscussionInfoList) other;
        // Message's two-argument equals helper compares each pair of fields, which may be null.
        return equals(RequestId, o.RequestId)
                && equals(requests, o.requests);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. For example, with both
        // fields null the hash is 0*37+1 = 1; a null list adds 1, while a null id adds 0.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (requests != null ? requests.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}

/*
 * Wire message carrying a repeated uint32 ChannelIdList (tag 1) and an optional uint32 RequestId
 * (tag 2). Both constructors store the list via immutableCopyOf. equals and hashCode use the list
 * first, then the id.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EntertainingChannelPreviewRequest extends Message {

    public static final List<Integer> DEFAULT_CHANNELIDLIST = Collections.emptyList();
    public static final Integer DEFAULT_REQUESTID = 0;
    private static final long serialVersionUID = 0;
    /**
     * Each id is uint32 on the wire but a signed Integer here, so ids above Integer.MAX_VALUE show
     * up as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> ChannelIdList;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer RequestId;

    public EntertainingChannelPreviewRequest(List<Integer> channelIdList, Integer requestId) {
        this(new EntertainingChannelPreviewRequest$Builder(), channelIdList, requestId);
    }

    EntertainingChannelPreviewRequest(EntertainingChannelPreviewRequest$Builder builder, List<Integer> channelIdList, Integer requestId) {
        super(builder);
        this.ChannelIdList = immutableCopyOf(channelIdList);
        this.RequestId = requestId;
    }

    EntertainingChannelPreviewRequest(EntertainingChannelPreviewRequest$Builder builder) {
        this(builder, builder.ChannelIdList, builder.RequestId);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EntertainingChannelPreviewRequest)) {
            return false;
        } else {
            EntertainingChannelPreviewRequest request = (EntertainingChannelPreviewRequest) o;
            return this.equals(this.ChannelIdList, request.ChannelIdList) && this.equals(this.RequestId, request.RequestId);
        }
    }

    /**
     * Example: ChannelIdList [3] hashes to 31 * 1 + 3 = 34 under the java.util.List rule, and with
     * RequestId 0 the result is 34 * 37 + 0 = 1258. A null list counts as 1, the same as an empty
     * one. The value is cached in the inherited hashCode field, with 0 meaning not yet computed.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            if (this.ChannelIdList != null) {
                fieldHash = this.ChannelIdList.hashCode();
            } else {
                fieldHash = 1;
            }

            hashCode = fieldHash * 37;
            if (this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            hashCode += fieldHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

}

/*
 * Immutable Wire message asking for the state of several users: an unsigned 32-bit request id and
 * a repeated list of unsigned 32-bit user ids. Both the public constructor and
 * TalkUserStatusRequest$Builder.build() reach the three-argument constructor, which stores the id
 * and the immutableCopyOf result. equals and the cached hash compare those two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TalkUserStatusRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_REQUESTID = 0;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer RequestId;
    /**
     * UINT32 values are held in a Java Integer, so an id above 2147483647 reads back negative
     * here.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.UINT32)
    public final List<Integer> UserId;

    public TalkUserStatusRequest(Integer requestId, List<Integer> userId) {
        this(new TalkUserStatusRequest$Builder(), requestId, userId);
    }

    TalkUserStatusRequest(TalkUserStatusRequest$Builder builder, Integer requestId, List<Integer> userId) {
        super(builder);
        this.RequestId = requestId;
        this.UserId = immutableCopyOf(userId);
    }

    TalkUserStatusRequest(TalkUserStatusRequest$Builder builder) {
        this(builder, builder.RequestId, builder.UserId);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TalkUserStatusRequest)) {
            result = false;
        } else {
            TalkUserStatusRequest other = (TalkUserStatusRequest) obj;
            result = this.equals(this.RequestId, other.RequestId) && this.equals(this.UserId, other.UserId);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // For RequestId 2 and UserId [7] the list hashes to 31*1+7 = 38, giving 2*37+38 = 112.
            int prefix = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            // a null list hashes as 1
            hash = (this.UserId != null ? this.UserId.hashCode() : 1) + prefix;
            this.hashCode = hash;
        }

        return hash;
    }
}

/*
 * Immutable Wire message answering a status request: an unsigned 32-bit request id plus repeated
 * TalkUserStatus entries. Both the public constructor and TalkUserStatusReply$Builder.build()
 * reach the three-argument constructor, which passes the list through immutableCopyOf. equals and
 * the cached hash then use the same two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TalkUserStatusReply extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_REQUESTID = 0;
    /**
     * The constructors do not apply this default; they hand whatever list they receive, null
     * included, to immutableCopyOf.
     */
    public static final List<TalkUserStatus> DEFAULT_USERS = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer RequestId;
    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public final List<TalkUserStatus> Users;

    public TalkUserStatusReply(Integer requestId, List<TalkUserStatus> users) {
        this(new TalkUserStatusReply$Builder(), requestId, users);
    }

    TalkUserStatusReply(TalkUserStatusReply$Builder builder, Integer requestId, List<TalkUserStatus> users) {
        super(builder);
        this.RequestId = requestId;
        this.Users = immutableCopyOf(users);
    }

    TalkUserStatusReply(TalkUserStatusReply$Builder builder) {
        this(builder, builder.RequestId, builder.Users);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TalkUserStatusReply)) {
            result = false;
        } else {
            TalkUserStatusReply other = (TalkUserStatusReply) obj;
            result = this.equals(this.RequestId, other.RequestId) && this.equals(this.Users, other.Users);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // For RequestId 5 and an empty Users list the hash is 5*37+1 = 186. That matches the
            // null-list case, because an empty List also hashes to 1.
            int prefix = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            // a null list hashes as 1
            hash = (this.Users != null ? this.Users.hashCode() : 1) + prefix;
            this.hashCode = hash;
        }

        return hash;
    }
}

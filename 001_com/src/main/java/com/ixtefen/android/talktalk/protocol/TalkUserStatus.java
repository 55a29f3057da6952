/*
 * Immutable Wire message pairing an unsigned 32-bit user id with a TalkUserStatus$UserStatus. It
 * is made through the public constructor or TalkUserStatus$Builder.build(), and both routes only
 * store the values. equals and the cached hash use the same two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TalkUserStatus extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * The constructors never put this default in, so a missing Status stays null rather than
     * becoming Offline.
     */
    public static final TalkUserStatus$UserStatus DEFAULT_STATUS = TalkUserStatus$UserStatus.Offline;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final TalkUserStatus$UserStatus Status;

    public TalkUserStatus(Integer userId, TalkUserStatus$UserStatus status) {
        this(new TalkUserStatus$Builder(), userId, status);
    }

    TalkUserStatus(TalkUserStatus$Builder builder, Integer userId, TalkUserStatus$UserStatus status) {
        super(builder);
        this.UserId = userId;
        this.Status = status;
    }

    TalkUserStatus(TalkUserStatus$Builder builder) {
        this(builder, builder.UserId, builder.Status);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TalkUserStatus)) {
            result = false;
        } else {
            TalkUserStatus other = (TalkUserStatus) obj;
            result = this.equals(this.UserId, other.UserId) && this.equals(this.Status, other.Status);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // An enum's hashCode is its identity hash, so this value can differ from one process to
        // the next and should not be stored or sent. With both fields null the result is 0 and is
        // recomputed on each call.
        if (hash == 0) {
            hash = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
                    + (this.Status != null ? this.Status.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }
}

/*
 * Represents an immutable ownership-transfer request of three tagged protobuf fields, created
 * through TransferOwner$Builder. equals and the lazily cached hashCode both depend on all three
 * fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class TransferOwner
    extends Message {

    /**
     * These are defaults for absent fields. The constructor never uses them.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = INT32)
    public final Integer UserId;

    TransferOwner(TransferOwner$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.UserId = builder.UserId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransferOwner)) {
            return false;
        }
        TransferOwner o = (TransferOwner) other;
        // Two nulls count as equal, but null and 0 do not.
        return equals(RequestId, o.RequestId) && equals(ClubId, o.ClubId) && equals(UserId, o.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The result is cached in the inherited field after the first non-zero computation. For
        // example, RequestId null, ClubId 3 and UserId 10 give 0, then 3, then 3*37+10 = 121.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

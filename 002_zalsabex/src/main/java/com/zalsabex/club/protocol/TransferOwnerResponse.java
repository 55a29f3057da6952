/*
 * Holds an immutable response to an ownership transfer. It has four tagged protobuf fields
 * (request id, error code, club id, user id), is filled through TransferOwnerResponse$Builder, and
 * compares and hashes all four.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class TransferOwnerResponse
    extends Message {

    /**
     * These constants are available for null fields. Construction stores the builder's values
     * unchanged, so ErrorCode stays null when never set.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * Request Id
     */
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    /**
     * error code
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer ErrorCode;
    /**
     * Tags 3 and 4 follow the request id and error code.
     */
    @ProtoField(tag = 3, type = INT32)
    public final Integer ClubId;
    @ProtoField(tag = 4, type = INT32)
    public final Integer UserId;

    TransferOwnerResponse(TransferOwnerResponse$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.ClubId = builder.ClubId;
        this.UserId = builder.UserId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransferOwnerResponse)) {
            return false;
        }
        TransferOwnerResponse o = (TransferOwnerResponse) other;
        // Comparison stops at the first differing field. A null ErrorCode does not equal ErrorCode
        // 0, even though both add 0 to the hash.
        return equals(RequestId, o.RequestId) && equals(ErrorCode, o.ErrorCode) && equals(ClubId, o.ClubId) && equals(UserId, o.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The four fields fold with factor 37. For example, RequestId null, ErrorCode 0, ClubId 2
        // and UserId 4 give 0, 0, then 0*37+2 = 2, then 2*37+4 = 78. The value is then cached in
        // the inherited field.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

/*
 * Immutable reply carrying the request id, an int32 error code and the club and user ids, and only
 * TransferOwnerResponse$Builder can build one. All four fields take part in equals and in the
 * cached hash.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TransferOwnerResponse extends Message {

    public static final String DEFAULT_REQUESTID = "";
    /**
     * The constructor does not fall back to these, so an unset ErrorCode is null rather than 0.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer UserId;

    TransferOwnerResponse(TransferOwnerResponse$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.ClubId = builder.ClubId;
        this.UserId = builder.UserId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TransferOwnerResponse)) return false;
        TransferOwnerResponse o = (TransferOwnerResponse) obj;
        // An ErrorCode of 0 and a null ErrorCode are unequal here, even though both add 0 to the
        // hash.
        return equals(RequestId, o.RequestId)
                && equals(ErrorCode, o.ErrorCode)
                && equals(ClubId, o.ClubId)
                && equals(UserId, o.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With ErrorCode 0, ClubId 1, UserId 2 and no request id, the steps give 0, 0, 1 and then
        // 39. The result is kept in the inherited hashCode field for later calls.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

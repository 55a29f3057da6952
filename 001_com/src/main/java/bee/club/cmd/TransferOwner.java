/*
 * Immutable request naming a club and a user by int32 ids, plus an optional request id, and only
 * TransferOwner$Builder can construct one. Two instances are equal when all three fields match,
 * with null matching null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TransferOwner extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * Builder values are stored as they are, and the DEFAULT_ constants are not applied here.
     */
    TransferOwner(TransferOwner$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.UserId = builder.UserId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TransferOwner)) return false;
        TransferOwner o = (TransferOwner) obj;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId)
                && equals(UserId, o.UserId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed once and cached in the inherited field. With ClubId 1, UserId 2 and
        // no request id, the steps give 0, 1 and then 39.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

/*
 * Immutable request carrying a request id plus club id, user id and status as int32 values, and
 * only SetAdmin$Builder can make one. equals and hashCode both use all four fields, so two
 * messages with the same values behave as the same map key.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAdmin extends Message {

    public static final String DEFAULT_REQUESTID = "";
    /**
     * The constructor does not substitute these, so an unset field stays null rather than 0.
     */
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_STATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Status;

    SetAdmin(SetAdmin$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.UserId = builder.UserId;
        this.Status = builder.Status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetAdmin)) return false;
        SetAdmin o = (SetAdmin) obj;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId)
                && equals(UserId, o.UserId)
                && equals(Status, o.Status);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero in the cached field means not yet computed. With ClubId 2, UserId 3, Status 1 and
        // no request id, the steps give 0, 2, 77 and then 2850.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

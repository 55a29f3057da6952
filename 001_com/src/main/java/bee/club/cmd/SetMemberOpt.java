/*
 * Immutable request holding a request id, a club id and an integer option, all optional protobuf
 * fields with tags 1 to 3. Equality and hashing cover exactly these three fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetMemberOpt extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Opt;

    /**
     * Builder values are taken as they are, so unset ones stay null rather than taking the
     * DEFAULT_ values.
     */
    SetMemberOpt(SetMemberOpt$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.Opt = builder.Opt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetMemberOpt)) return false;
        SetMemberOpt o = (SetMemberOpt) obj;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId)
                && equals(Opt, o.Opt);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed on the first call and then cached. With ClubId 5, Opt 1 and no
        // request id, the steps give 0, 5 and then 186.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (Opt != null ? Opt.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

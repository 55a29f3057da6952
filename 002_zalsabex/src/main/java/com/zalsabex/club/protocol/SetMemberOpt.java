/*
 * Carries an immutable member-operation request of three tagged protobuf fields, built only
 * through SetMemberOpt$Builder. Equality and the cached hash both cover every field in the same
 * order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class SetMemberOpt
    extends Message {

    /**
     * These are fallback values for null fields. Construction copies builder values as they are
     * and never substitutes these.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPT = 0;
    /**
     * request id for this request
     */
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    /**
     * club id
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer ClubId;
    /**
     * member operation
     */
    @ProtoField(tag = 3, type = INT32)
    public final Integer Opt;

    SetMemberOpt(SetMemberOpt$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.Opt = builder.Opt;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SetMemberOpt)) {
            return false;
        }
        SetMemberOpt o = (SetMemberOpt) other;
        // Field-by-field comparison where null equals only null. An unset ClubId therefore differs
        // from ClubId 0.
        return equals(RequestId, o.RequestId) && equals(ClubId, o.ClubId) && equals(Opt, o.Opt);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed once, while the inherited cache still holds 0. For example,
        // RequestId null, ClubId 7 and Opt 2 yield 0, then 7, then 7*37+2 = 261.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (Opt != null ? Opt.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

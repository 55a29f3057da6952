/*
 * Holds an immutable hide-club request made of three tagged protobuf fields. It is filled only
 * through SetHideClub$Builder, whose build() calls the package-private constructor. Equality
 * compares all three fields. The hash is computed from the same fields and cached in the inherited
 * hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class SetHideClub
    extends Message {

    /**
     * These are defaults a reader can fall back on when a field is null. The constructor never
     * applies them, so an unset field stays null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_HIDEMYCLUB = false;
    /**
     * request id
     */
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    /**
     * user id
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer Userid;
    /**
     * hide club info
     */
    @ProtoField(tag = 3, type = BOOL)
    public final Boolean HideMyClub;

    SetHideClub(SetHideClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Userid = builder.Userid;
        this.HideMyClub = builder.HideMyClub;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SetHideClub)) {
            return false;
        }
        SetHideClub o = (SetHideClub) other;
        // The inherited two-argument equals treats two nulls as equal. So a message with Userid
        // unset equals another with it unset, but not one with Userid 0.
        return equals(RequestId, o.RequestId) && equals(Userid, o.Userid) && equals(HideMyClub, o.HideMyClub);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash is not cached yet. Fields fold in declaration order with factor 37.
        // For example, RequestId null, Userid 5 and HideMyClub true give 0, then 5, then 5*37+1231
        // = 1416. A hash that works out to 0, as with all fields null, is recomputed on every
        // call.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Userid != null ? Userid.hashCode() : 0);
            result = result * 37 + (HideMyClub != null ? HideMyClub.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

/*
 * Immutable request naming a club and the user ids to remove from it, built from
 * RemoveMember$Builder. The repeated UserIds field is encoded under tag 3 as INT32 values, and
 * equality and hashing include the list contents.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RemoveMember extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    /**
     * Empty list offered as the default for UserIds.
     */
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserIds;

    RemoveMember(RemoveMember$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        // Unlike the scalar fields, the list is passed through the inherited immutableCopyOf
        // helper rather than assigned directly from the builder.
        this.UserIds = immutableCopyOf(builder.UserIds);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RemoveMember)) return false;
        RemoveMember o = (RemoveMember) other;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId)
                && equals(UserIds, o.UserIds);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            // List hashing and equality depend on element order, so [3, 5] and [5, 3] hash
            // differently and are unequal.
            result = result * 37 + (UserIds != null ? UserIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

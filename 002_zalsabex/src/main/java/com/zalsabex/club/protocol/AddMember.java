/*
 * Holds a protobuf message with a request id, a club id and a repeated list of user ids,
 * constructed from an AddMember$Builder. equals and hashCode cover these three fields. The user
 * list is compared and hashed with List's own equals and hashCode, so the same ids in a different
 * order give unequal messages.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddMember extends Message {

    public static final Integer DEFAULT_CLUBID = 0;
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;

    /**
     * REPEATED means tag 3 may carry any number of int32 values, collected in this list.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Datatype.INT32)
    public final List<Integer> UserIds;


    AddMember(AddMember$Builder b) {
        super(b);
        this.RequestId = b.RequestId;
        this.ClubId = b.ClubId;
        // The list is not stored as the builder holds it; it is passed through immutableCopyOf
        // from the Message base.
        this.UserIds = immutableCopyOf(b.UserIds);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AddMember)) {
            return false;
        } else {
            AddMember other = (AddMember) o;
            return this.equals(this.RequestId, other.RequestId) && this.equals(this.ClubId, other.ClubId) && this.equals(this.UserIds, other.UserIds);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = ((result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.UserIds != null ? this.UserIds.hashCode() : 0));
            this.hashCode = result;
        }

        return result;
    }
}

/*
 * Immutable two-field request that names a club by integer id and carries an optional request
 * identifier, produced by DeleteClub$Builder. equals and hashCode cover both fields, and the hash
 * is cached in the inherited field.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteClub extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    /**
     * Unlike in the comment-deletion message, ClubId here is not marked REQUIRED, so a message
     * with no club id still builds.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    DeleteClub(DeleteClub$Builder deleteClub$Builder) {
        super(deleteClub$Builder);
        this.RequestId = deleteClub$Builder.RequestId;
        this.ClubId = deleteClub$Builder.ClubId;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeleteClub)) {
            return false;
        }
        DeleteClub deleteClub = (DeleteClub) obj;
        if (!(equals(this.RequestId, deleteClub.RequestId) && equals(this.ClubId, deleteClub.ClubId))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.RequestId != null) {
                i = this.RequestId.hashCode();
            } else {
                i = 0;
            }
            // Example: RequestId null and ClubId 5 give 0*37 + 5 = 5; both fields null give 0,
            // which is never treated as cached and is recomputed on each call.
            hashCode = i * 37;
            if (this.ClubId != null) {
                i = this.ClubId.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

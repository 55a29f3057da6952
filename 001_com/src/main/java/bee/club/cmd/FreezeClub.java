/*
 * Immutable request that pairs a club id with an integer FreezeStatus and carries an optional
 * request id, built through FreezeClub$Builder. No field is marked REQUIRED, so any of them may be
 * null. equals and hashCode both cover the three fields in tag order, and the hash is cached after
 * its first computation.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FreezeClub extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    /**
     * The constructor applies neither default, so read fields through a null check or fall back to
     * these constants yourself.
     */
    public static final Integer DEFAULT_FREEZESTATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer FreezeStatus;

    FreezeClub(FreezeClub$Builder freezeClub$Builder) {
        super(freezeClub$Builder);
        this.RequestId = freezeClub$Builder.RequestId;
        this.ClubId = freezeClub$Builder.ClubId;
        this.FreezeStatus = freezeClub$Builder.FreezeStatus;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FreezeClub)) {
            return false;
        }
        FreezeClub freezeClub = (FreezeClub) obj;
        // The three comparisons short-circuit, so the first field that differs ends the check.
        if (!(equals(this.RequestId, freezeClub.RequestId) && equals(this.ClubId, freezeClub.ClubId) && equals(this.FreezeStatus, freezeClub.FreezeStatus))) {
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
            // Example: RequestId null, ClubId 2 and FreezeStatus 1 give 0, then (0+2)*37=74, then
            // 74+1=75.
            hashCode = i * 37;
            if (this.ClubId != null) {
                i = this.ClubId.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.FreezeStatus != null) {
                i = this.FreezeStatus.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

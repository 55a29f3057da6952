/*
 * Immutable search request made of an optional name and UserCoordinate location, two int32 values
 * BeginNum and RequestNum, a Boolean flag and a request id. Values arrive from
 * FindClubPartition$Builder through the package-private constructor, which assigns them without
 * defaults or validation. equals and hashCode walk all six fields in tag order, and the computed
 * hash is cached in the inherited hashCode field.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FindClubPartition extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_BEGINNUM = 0;
    public static final Integer DEFAULT_REQUESTNUM = 0;
    /**
     * The default flag is false, but it exists only as a constant, so a message built without the
     * flag holds null, not false.
     */
    public static final Boolean DEFAULT_ONLYGETRECRUITINGCLUBS = Boolean.valueOf(false);

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 3)
    public final UserCoordinate Location;
    /**
     * Both int32 fields accept any value, including zero and negatives, and nothing here relates
     * BeginNum to RequestNum.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer BeginNum;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer RequestNum;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean OnlyGetRecruitingClubs;

    FindClubPartition(FindClubPartition$Builder findClubPartition$Builder) {
        super(findClubPartition$Builder);
        this.RequestId = findClubPartition$Builder.RequestId;
        this.Name = findClubPartition$Builder.Name;
        this.Location = findClubPartition$Builder.Location;
        this.BeginNum = findClubPartition$Builder.BeginNum;
        this.RequestNum = findClubPartition$Builder.RequestNum;
        this.OnlyGetRecruitingClubs = findClubPartition$Builder.OnlyGetRecruitingClubs;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FindClubPartition)) {
            return false;
        }
        FindClubPartition findClubPartition = (FindClubPartition) obj;
        // All six fields must match, and a null flag and a false flag count as different, because
        // null is never replaced by the default.
        if (!(equals(this.RequestId, findClubPartition.RequestId) && equals(this.Name, findClubPartition.Name) && equals(this.Location, findClubPartition.Location) && equals(this.BeginNum, findClubPartition.BeginNum) && equals(this.RequestNum, findClubPartition.RequestNum) && equals(this.OnlyGetRecruitingClubs, findClubPartition.OnlyGetRecruitingClubs))) {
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
            hashCode = i * 37;
            if (this.Name != null) {
                i = this.Name.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.Location != null) {
                i = this.Location.hashCode();
            } else {
                i = 0;
            }
            // Example with only BeginNum 10 and RequestNum 20 set: the totals run 0, 0, 0,
            // (0+10)*37=370 and (370+20)*37=14430, then +0 for the null flag gives 14430.
            hashCode = (hashCode + i) * 37;
            if (this.BeginNum != null) {
                i = this.BeginNum.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.RequestNum != null) {
                i = this.RequestNum.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.OnlyGetRecruitingClubs != null) {
                // A Boolean hashes to 1231 for true and 1237 for false, so the flag changes the
                // result even though it is added last.
                i = this.OnlyGetRecruitingClubs.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

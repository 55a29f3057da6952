/*
 * Immutable search request that carries an optional name, an optional nested UserCoordinate and a
 * request id, created through FindClub$Builder. equals compares the nested location with the
 * inherited equals helper, so two searches match only when their locations are equal as
 * UserCoordinate defines it. hashCode folds the location's own hash in last.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FindClub extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Name;
    /**
     * No datatype is given, so the annotation's default applies, and the field holds a nested
     * UserCoordinate message instead of a scalar.
     */
    @ProtoField(tag = 3)
    public final UserCoordinate Location;

    FindClub(FindClub$Builder findClub$Builder) {
        super(findClub$Builder);
        this.RequestId = findClub$Builder.RequestId;
        this.Name = findClub$Builder.Name;
        this.Location = findClub$Builder.Location;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FindClub)) {
            return false;
        }
        FindClub findClub = (FindClub) obj;
        if (!(equals(this.RequestId, findClub.RequestId) && equals(this.Name, findClub.Name) && equals(this.Location, findClub.Location))) {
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
            // Example: RequestId null, a Name that hashes to h and Location null give (0*37 +
            // h)*37 + 0 = 37h.
            hashCode = (hashCode + i) * 37;
            if (this.Location != null) {
                i = this.Location.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

/*
 * Accumulates a club search by name and location, plus a request id, and turns it into an
 * immutable FindClub with build().
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class FindClub$Builder extends Message.Builder<FindClub> {
    public String RequestId;
    public String Name;
    public UserCoordinate Location;

    public FindClub$Builder() {}

    public FindClub$Builder(FindClub findClub) {
        super(findClub);
        if (findClub != null) {
            this.RequestId = findClub.RequestId;
            this.Name = findClub.Name;
            // Location is copied by reference, so the builder and the source message share the
            // same UserCoordinate object.
            this.Location = findClub.Location;
        }
    }

    public final FindClub$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final FindClub$Builder Name(String str) {
        this.Name = str;
        return this;
    }

    public final FindClub$Builder Location(UserCoordinate userCoordinate) {
        this.Location = userCoordinate;
        return this;
    }

    public final FindClub build() {
        // No field is required, so an empty builder yields a message with all three fields null.
        return new FindClub(this);
    }
}

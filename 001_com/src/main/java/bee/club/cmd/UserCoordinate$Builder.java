/*
 * Collects an optional latitude and longitude for a UserCoordinate, copying both from an existing
 * message when given a non-null one. It builds the message directly from whatever values are set,
 * nulls included.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class UserCoordinate$Builder extends Message.Builder<UserCoordinate> {
    public Double latitude;
    public Double longitude;

    public UserCoordinate$Builder() {
    }

    public UserCoordinate$Builder(UserCoordinate coordinate) {
        super(coordinate);
        if (coordinate != null) {
            this.latitude = coordinate.latitude;
            this.longitude = coordinate.longitude;
        }
    }

    public final UserCoordinate$Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public final UserCoordinate$Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    public final UserCoordinate build() {
        return new UserCoordinate(this);
    }

}

package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for UserCoordinate; unset coordinates stay null instead of 0.0.
 */
public final class UserCoordinate$Builder extends Message.Builder<UserCoordinate> {
    public Double latitude;
    public Double longitude;

    public UserCoordinate$Builder() {
    }

    /**
     * Copies both coordinates; a null source yields an empty builder.
     */
    public UserCoordinate$Builder(UserCoordinate coordinate) {
        super(coordinate);
        if(coordinate != null) {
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

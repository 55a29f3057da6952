/*
 * Mutable builder for a point-of-interest query that holds a request id, a UserCoordinate location
 * and a country string. Setters store values unchanged and return this, and build() hands the
 * builder to the QueryPoi constructor. Nothing is checked, so an unset location reaches the
 * message as null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class QueryPoi$Builder extends Message.Builder<QueryPoi> {

    public String RequestId;
    public UserCoordinate Location;
    public String Country;

    public QueryPoi$Builder() {
    }

    public QueryPoi$Builder(QueryPoi message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.Location = message.Location;
        this.Country = message.Country;
    }

    public QueryPoi$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public QueryPoi$Builder Location(UserCoordinate Location) {
        this.Location = Location;
        return this;
    }

    public QueryPoi$Builder Country(String Country) {
        this.Country = Country;
        return this;
    }

    @Override
    public QueryPoi build() {
        return new QueryPoi(this);
    }
}

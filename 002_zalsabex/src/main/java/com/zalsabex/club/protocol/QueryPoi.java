/*
 * Immutable query message pairing a request id with a UserCoordinate and a country string. It is
 * created only from QueryPoi$Builder, and equality and hashing cover all three fields in
 * declaration order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryPoi extends Message {

    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Having no Datatype, Location is encoded as a nested UserCoordinate message under tag 2.
     */
    @ProtoField(tag = 2)
    public final UserCoordinate Location;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Country;

    QueryPoi(QueryPoi$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Location = builder.Location;
        this.Country = builder.Country;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryPoi)) return false;
        QueryPoi o = (QueryPoi) other;
        return equals(RequestId, o.RequestId)
                && equals(Location, o.Location)
                && equals(Country, o.Country);
    }

    @Override
    public int hashCode() {
        // The fields are folded as (h(RequestId)*37 + h(Location))*37 + h(Country), with a null
        // field contributing 0, and a non-zero result is cached.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (Location != null ? Location.hashCode() : 0);
            result = result * 37 + (Country != null ? Country.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

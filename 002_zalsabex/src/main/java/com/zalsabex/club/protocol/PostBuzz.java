/*
 * Immutable message carrying a new Buzz post with its request id, public flag and coordinates. It
 * can only be built through PostBuzz$Builder, since the constructor is package-private. Field
 * values are taken from the builder as they are, and equality and hashing cover all five fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostBuzz extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_ISPUBLICBUZZ = false;
    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final Double DEFAULT_LONGITUDE = 0.0;

    /**
     * Tag numbers identify fields on the wire; renumbering one breaks decoding with peers that use
     * the old numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2)
    public final Buzz Buzz;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean IsPublicBuzz;

    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double Latitude;

    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
    public final Double Longitude;

    PostBuzz(PostBuzz$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Buzz = builder.Buzz;
        this.IsPublicBuzz = builder.IsPublicBuzz;
        this.Latitude = builder.Latitude;
        this.Longitude = builder.Longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PostBuzz)) return false;
        PostBuzz o = (PostBuzz) other;
        // Latitude and Longitude compare as Double objects, so 0.0 and -0.0 count as different and
        // NaN equals NaN.
        return equals(RequestId, o.RequestId)
                && equals(Buzz, o.Buzz)
                && equals(IsPublicBuzz, o.IsPublicBuzz)
                && equals(Latitude, o.Latitude)
                && equals(Longitude, o.Longitude);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field. A computed value of 0 looks the same
        // as not cached, so it is recomputed on every call; for example, with only Latitude set to
        // 0.0 every term is 0 and the result stays 0.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (Buzz != null ? Buzz.hashCode() : 0);
            result = result * 37 + (IsPublicBuzz != null ? IsPublicBuzz.hashCode() : 0);
            result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
            result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

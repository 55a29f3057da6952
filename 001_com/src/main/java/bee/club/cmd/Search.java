/*
 * Immutable search request holding an optional request id, a required keyword and an optional
 * coordinate pair. The constructor is package-private, so instances come only from Search$Builder.
 * Value equality and a cached hash both cover all four fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Search extends Message {

    /**
     * The constructor does not apply these defaults, so a field left unset in the builder stays
     * null here.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_KEYWORD = "";
    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final Double DEFAULT_LONGITUDE = 0.0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * The search keyword.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Keyword;

    /**
     * 位置信息(选填)
     */
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double Latitude;

    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double Longitude;

    Search(Search$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Keyword = builder.Keyword;
        this.Latitude = builder.Latitude;
        this.Longitude = builder.Longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Search)) return false;
        Search o = (Search) obj;
        // Fields are compared null-safely through Message's two-argument equals, so two unset
        // fields count as equal.
        return equals(RequestId, o.RequestId)
                && equals(Keyword, o.Keyword)
                && equals(Latitude, o.Latitude)
                && equals(Longitude, o.Longitude);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The result is cached in the inherited hashCode field, and zero means not yet computed,
        // so a hash that really is 0 is recomputed on each call. With only Keyword "a" set, the
        // steps give 0, 97, 3589 and then 132793.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (Keyword != null ? Keyword.hashCode() : 0);
            result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
            result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

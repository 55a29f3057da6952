/*
 * Carries a protobuf request made of two strings, a request id and a country code, and is created
 * only through GetMemberTitle$Builder. equals requires both fields to match, and hashCode combines
 * them in tag order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetMemberTitle extends Message {

    /**
     * The constructor never applies these defaults, so an unset field remains null rather than "".
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_COUNTRYCODE = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String CountryCode;

    GetMemberTitle(GetMemberTitle$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.CountryCode = builder.CountryCode;
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetMemberTitle)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetMemberTitle) object).RequestId)
                || !equals(this.CountryCode, ((GetMemberTitle) object).CountryCode)) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            hash = this.RequestId != null ? this.RequestId.hashCode() : 0;
            int n = this.CountryCode != null ? this.CountryCode.hashCode() : 0;
            // Computes RequestId*37 + CountryCode, with null as 0. For example, "a" (hash 97) with
            // a null code gives 3589. A result of 0 is not cached and is recomputed on each call.
            hash = hash * 37 + n;
            this.hashCode = hash;
        }
        return hash;
    }

}

/*
 * Immutable Wire message of four optional strings: school, company, hobby and places. It is built
 * only through the separate LocalUserExtraInfo$Builder class, whose public fields the constructor
 * reads, and equals and hashCode cover all four fields in declaration order.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalUserExtraInfo extends Message {

    /**
     * Defaults for each field; the constructor does not substitute them, so fields left unset on
     * the builder are null here.
     */
    public static final String DEFAULT_SCHOOL = "";
    public static final String DEFAULT_COMPANY = "";
    public static final String DEFAULT_HOBBY = "";
    public static final String DEFAULT_PLACES = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String school;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String company;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String hobby;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String places;

    LocalUserExtraInfo(LocalUserExtraInfo$Builder builder) {
        super(builder);
        this.school = builder.school;
        this.company = builder.company;
        this.hobby = builder.hobby;
        this.places = builder.places;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalUserExtraInfo)) return false;
        LocalUserExtraInfo o = (LocalUserExtraInfo) other;
        return equals(school, o.school)
                && equals(company, o.company)
                && equals(hobby, o.hobby)
                && equals(places, o.places);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With only places set, the result is just its hash, since the three leading nulls
            // contribute 0 and 0 * 37 stays 0; a school alone ends up multiplied by 37 three
            // times.
            result = school != null ? school.hashCode() : 0;
            result = result * 37 + (company != null ? company.hashCode() : 0);
            result = result * 37 + (hobby != null ? hobby.hashCode() : 0);
            result = result * 37 + (places != null ? places.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

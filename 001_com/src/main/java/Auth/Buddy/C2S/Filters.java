/*
 * Defines the Filters protobuf message of four optional int32 values (Gender, AgeMin, AgeMax and
 * RelationShip) with a nested Builder. Values are set through chained Builder setters or copied
 * from an existing Filters, and build passes the builder straight to the package-private
 * constructor, which takes each value as it is. equals compares all four fields, and hashCode
 * combines them in tag order, caching the result in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Filters extends Message
{
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_AGEMIN = 0;
    public static final Integer DEFAULT_AGEMAX = 0;
    /**
     * The constructor never substitutes these defaults, so an unset field is null in the built
     * message rather than 0.
     */
    public static final Integer DEFAULT_RELATIONSHIP = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Gender;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer AgeMin;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer AgeMax;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer RelationShip;

    /**
     * No range check is made on the values; whatever the builder holds, including null, becomes
     * the message's value.
     */
    Filters(Builder builder)
    {
        super(builder);
        this.Gender = builder.Gender;
        this.AgeMin = builder.AgeMin;
        this.AgeMax = builder.AgeMax;
        this.RelationShip = builder.RelationShip;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof Filters))
        {
            return false;
        }
        Filters filters = (Filters) obj;
        return equals(this.Gender, filters.Gender) && equals(this.AgeMin, filters.AgeMin) &&
                equals(this.AgeMax, filters.AgeMax) && equals(this.RelationShip, filters.RelationShip);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero marks the cache as empty. Example: Gender 1, AgeMin 18, AgeMax 30 and RelationShip
        // null give 1, then 18 + 37 = 55, then 30 + 55*37 = 2065, then 0 + 2065*37 = 76405.
        if (i == 0)
        {
            i = (this.Gender != null) ? this.Gender.hashCode() : 0;
            i = ((this.AgeMin != null) ? this.AgeMin.hashCode() : 0) + i * 37;
            i = ((this.AgeMax != null) ? this.AgeMax.hashCode() : 0) + i * 37;
            i = ((this.RelationShip != null) ? this.RelationShip.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<Filters>
    {
        public Integer Gender;
        public Integer AgeMin;
        public Integer AgeMax;
        public Integer RelationShip;

        public Builder()
        {
        }

        /**
         * A null message leaves all four fields null, the same as the no-argument constructor.
         */
        public Builder(Filters message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.Gender = message.Gender;
            this.AgeMin = message.AgeMin;
            this.AgeMax = message.AgeMax;
            this.RelationShip = message.RelationShip;
        }

        public final Builder Gender(Integer value)
        {
            this.Gender = value;
            return this;
        }

        public final Builder AgeMin(Integer value)
        {
            this.AgeMin = value;
            return this;
        }

        public final Builder AgeMax(Integer value)
        {
            this.AgeMax = value;
            return this;
        }

        public final Builder RelationShip(Integer value)
        {
            this.RelationShip = value;
            return this;
        }

        @Override
        public final Filters build()
        {
            // There is no checkRequiredFields call, since none of the four fields is REQUIRED.
            return new Filters(this);
        }
    }
}

/*
 * Immutable club search request that adds BeginNum, RequestNum and an OnlyGetRecruitingClubs flag
 * to the request id, name and UserCoordinate location. A nested Builder accumulates the six fields
 * through chained setters, and build() hands it to the package-private constructor, which
 * delegates to the private one that assigns the final fields; the public six-argument constructor
 * reaches the same place with an empty builder. No field is required, so build() validates
 * nothing. equals compares all six fields, and hashCode folds them in declaration order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FindClubPartition extends Message
{
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_NAME = "";
    /**
     * The integer defaults are 0 and the flag defaults to false, but the constructors never apply
     * them, so an unset field stays null.
     */
    public static final Integer DEFAULT_BEGINNUM = Integer.valueOf(0);
    public static final Integer DEFAULT_REQUESTNUM = Integer.valueOf(0);
    public static final Boolean DEFAULT_ONLYGETRECRUITINGCLUBS = Boolean.valueOf(false);

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag=3)
    public final UserCoordinate Location;

    /**
     * BeginNum and RequestNum are plain INT32 values with no range check here, so negative or zero
     * values reach the message unchanged.
     */
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer BeginNum;

    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer RequestNum;

    /**
     * Boxed Boolean, so besides true and false it is null when the builder never set it.
     */
    @ProtoField(tag=6, type=Message.Datatype.BOOL)
    public final Boolean OnlyGetRecruitingClubs;

    FindClubPartition(Builder builder)
    {
        this(builder, builder.RequestId, builder.Name, builder.Location, builder.BeginNum, builder.RequestNum, builder.OnlyGetRecruitingClubs);
    }

    public FindClubPartition(String RequestId, String Name, UserCoordinate Location, Integer BeginNum, Integer RequestNum, Boolean OnlyGetRecruitingClubs) {
        this(new Builder(), RequestId, Name, Location, BeginNum, RequestNum, OnlyGetRecruitingClubs);
    }

    private FindClubPartition(Builder builder, String RequestId, String Name, UserCoordinate Location, Integer BeginNum, Integer RequestNum, Boolean OnlyGetRecruitingClubs) {
        super(builder);
        this.RequestId = RequestId;
        this.Name = Name;
        this.Location = Location;
        this.BeginNum = BeginNum;
        this.RequestNum = RequestNum;
        this.OnlyGetRecruitingClubs = OnlyGetRecruitingClubs;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof FindClubPartition)) return false;
        FindClubPartition lhs = (FindClubPartition)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.Name, lhs.Name)) && (equals(this.Location, lhs.Location)) && (equals(this.BeginNum, lhs.BeginNum)) && (equals(this.RequestNum, lhs.RequestNum)) && (equals(this.OnlyGetRecruitingClubs, lhs.OnlyGetRecruitingClubs));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            i = (i * 37 + (this.Name != null ? this.Name.hashCode() : 0)) * 37 + (this.Location != null ? this.Location.hashCode() : 0);
            // Fields are folded in pairs, each pair multiplying the running value by 37 twice,
            // which equals folding them one at a time.
            i = (i * 37 + (this.BeginNum != null ? this.BeginNum.hashCode() : 0)) * 37 + (this.RequestNum != null ? this.RequestNum.hashCode() : 0);
            // Example: with only OnlyGetRecruitingClubs set to true, i stays 0 through the first
            // five fields, then 0*37 + Boolean.TRUE.hashCode() gives 1231; false would give 1237.
            i = i * 37 + (this.OnlyGetRecruitingClubs != null ? this.OnlyGetRecruitingClubs.hashCode() : 0);

            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<FindClubPartition>
    {
        public String RequestId;
        public String Name;
        public UserCoordinate Location;
        public Integer BeginNum;
        public Integer RequestNum;
        public Boolean OnlyGetRecruitingClubs;

        public Builder()
        {
        }

        public Builder(FindClubPartition message)
        {
            super(message);
            // A null message leaves every builder field null, matching the no-argument
            // constructor.
            if (message == null) return;
            this.RequestId = message.RequestId;
            this.Name = message.Name;
            this.Location = message.Location;
            this.BeginNum = message.BeginNum;
            this.RequestNum = message.RequestNum;
            this.OnlyGetRecruitingClubs = message.OnlyGetRecruitingClubs;
        }

        public final Builder RequestId(String value)
        {
            this.RequestId = value;
            return this;
        }

        public final Builder Name(String value)
        {
            this.Name = value;
            return this;
        }

        public final Builder Location(UserCoordinate value)
        {
            this.Location = value;
            return this;
        }

        public final Builder BeginNum(Integer value)
        {
            this.BeginNum = value;
            return this;
        }

        public final Builder RequestNum(Integer value)
        {
            this.RequestNum = value;
            return this;
        }

        public final Builder OnlyGetRecruitingClubs(Boolean value)
        {
            this.OnlyGetRecruitingClubs = value;
            return this;
        }

        @Override
        public final FindClubPartition build()
        {
            // Nothing is checked before construction, so a builder with all fields null still
            // yields a message.
            return new FindClubPartition(this);
        }
    }
}

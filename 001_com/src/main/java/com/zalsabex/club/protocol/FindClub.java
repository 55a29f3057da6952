/*
 * Immutable club search request holding a request id, a name string and a UserCoordinate location,
 * all optional. A nested Builder collects the fields, and build() passes it to the package-private
 * constructor, which copies them into final fields; the public constructor does the same with a
 * fresh empty builder. Equality and the cached hash cover all three fields, with Location compared
 * through its own equals and hashCode.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FindClub extends Message
{
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_NAME = "";

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Name;

    /**
     * Tag 3 declares no scalar type, so Location is carried as a nested UserCoordinate message.
     */
    @ProtoField(tag=3)
    public final UserCoordinate Location;

    FindClub(Builder builder) {
        this(builder, builder.RequestId, builder.Name, builder.Location);
    }

    public FindClub(String RequestId, String Name, UserCoordinate Location) {
        this(new Builder(), RequestId, Name, Location);
    }

    FindClub(Builder builder, String RequestId, String Name, UserCoordinate Location) {
        super(builder);
        this.RequestId = RequestId;
        this.Name = Name;
        this.Location = Location;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof FindClub)) return false;
        FindClub lhs = (FindClub)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.Name, lhs.Name)) && (equals(this.Location, lhs.Location));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // Each null field adds 0; when all three are null the hash is 0, which the cache
            // treats as not yet computed, so it is recomputed on every call.
            i = (i * 37 + (this.Name != null ? this.Name.hashCode() : 0)) * 37 + (this.Location != null ? this.Location.hashCode() : 0);

            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<FindClub>
    {
        public String RequestId;
        public String Name;
        public UserCoordinate Location;

        public Builder()
        {
        }

        public Builder(FindClub message)
        {
            super(message);
            // A null message leaves all three fields null.
            if (message == null) return;
            this.RequestId = message.RequestId;
            this.Name = message.Name;
            this.Location = message.Location;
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

        @Override
        public final FindClub build()
        {
            return new FindClub(this);
        }
    }
}

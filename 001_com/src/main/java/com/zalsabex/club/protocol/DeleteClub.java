/*
 * Immutable request to delete a club, carrying a request id and a club id, with a nested Builder
 * that gathers the two fields and passes itself to the message constructor. Both fields are
 * optional, so build() performs no validation and either may be null. Equality compares both
 * fields, and the hash is computed lazily and cached.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteClub extends Message
{
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ClubId;

    DeleteClub(Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId);
    }

    public DeleteClub(String RequestId, Integer ClubId) {
        this(new Builder(), RequestId, ClubId);
    }

    private DeleteClub(Builder builder, String RequestId, Integer ClubId) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof DeleteClub)) return false;
        DeleteClub lhs = (DeleteClub)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.ClubId, lhs.ClubId));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // Example: RequestId null and ClubId 5 give 0*37+5 = 5; with ClubId 0 the result is 0,
            // which the cache treats as unset, so it is recomputed on each call.
            i = i * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);

            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<DeleteClub>
    {
        public String RequestId;
        public Integer ClubId;

        public Builder()
        {
        }

        public Builder(DeleteClub message)
        {
            super(message);
            // A null message yields an empty builder, the same as the no-argument constructor.
            if (message == null) return;
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
        }

        public final Builder RequestId(String value)
        {
            this.RequestId = value;
            return this;
        }

        public final Builder ClubId(Integer value)
        {
            this.ClubId = value;
            return this;
        }

        @Override
        public final DeleteClub build()
        {
            return new DeleteClub(this);
        }
    }
}

/*
 * Immutable Wire protobuf message with a request id, a 32-bit club id, a comment string and a
 * double distance under tags 1 to 4, with its builder nested as JoinClub.Builder. The public
 * constructor and Builder.build() both reach one private constructor, which stores the four values
 * as given. equals compares every field through the base helper, and hashCode combines them with
 * multiplier 37 and caches the result in the inherited field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinClub extends Message
{
    public static final String  DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final String  DEFAULT_COMMENT = "";
    /**
     * Only a published default; a null Distance stays null.
     */
    public static final Double  DEFAULT_DISTANCE = 0.0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String  RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String  Comment;
    /**
     * DOUBLE fields are encoded as a fixed 64 bits on the wire.
     */
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double  Distance;
    
    public JoinClub(final String RequestId, final Integer ClubId, final String Comment, final Double Distance) {
        // The fresh Builder exists only to satisfy the base constructor.
        this(new Builder(), RequestId, ClubId, Comment, Distance);
    }

    private JoinClub(Builder builder, final String RequestId, final Integer ClubId, final String Comment, final Double Distance) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.Comment = Comment;
        this.Distance = Distance;
    }
    
    /**
     * Called from Builder.build(); it reads the builder's fields once, so later builder edits
     * don't reach this message.
     */
    JoinClub(final Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.Comment, builder.Distance);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JoinClub)) {
            return false;
        }
        final JoinClub joinClub = (JoinClub)o;
        // Distance is compared with Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
        return this.equals(this.RequestId, joinClub.RequestId) && this.equals(this.ClubId, joinClub.ClubId) && this.equals(this.Comment, joinClub.Comment) && this.equals(this.Distance, joinClub.Distance);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero stands for not yet computed, so a true hash of 0 is recomputed on every call.
        if (hashCode == 0) {
            if (this.RequestId != null) {
                hashCode = this.RequestId.hashCode();
            }
            else {
                hashCode = 0;
            }
            int n2 = 0;
            if (this.ClubId != null) {
                n2 = this.ClubId.hashCode();
            }
            int n3 = 0;
            if (this.Comment != null) {
                n3 = this.Comment.hashCode();
            }
            int n4 = 0;
            if (this.Distance != null) {
                // Double.hashCode works from the bit pattern, so 0.0 and -0.0 hash differently,
                // which is consistent with equals.
                n4= this.Distance.hashCode();
            }
            // Example: RequestId null, ClubId 3, Comment null and Distance null give
            // ((0*37+3)*37+0)*37+0 = 4107; larger values wrap on overflow.
            hashCode = ((hashCode * 37 + n2) * 37 + n3) * 37 + n4;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable builder whose public fields are read directly by JoinClub's package-private
     * constructor; setters return the builder for chaining.
     */
    public static final class Builder extends Message.Builder<JoinClub>
    {
        public String  RequestId;
        public Integer ClubId;
        public String  Comment;
        public Double  Distance;

        public Builder() {
        }

        /**
         * Preloads all four values from an existing message to make an edited copy; null leaves a
         * blank builder.
         */
        public Builder(final JoinClub message) {
            super(message);
            if (message != null) {
                this.RequestId = message.RequestId;
                this.ClubId = message.ClubId;
                this.Comment = message.Comment;
                this.Distance = message.Distance;
            }
        }

        public final Builder RequestId(final String requestId) {
            this.RequestId = requestId;
            return this;
        }

        public final Builder ClubId(final Integer clubId) {
            this.ClubId = clubId;
            return this;
        }

        public final Builder Comment(final String comment) {
            this.Comment = comment;
            return this;
        }

        public final Builder Distance(final Double distance) {
            this.Distance = distance;
            return this;
        }

        @Override
        public final JoinClub build() {
            // Nothing is validated or defaulted; unset fields reach the message as null.
            return new JoinClub(this);
        }
    }
}

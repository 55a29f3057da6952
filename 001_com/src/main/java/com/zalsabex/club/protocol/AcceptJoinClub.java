/*
 * Wire protobuf message with a string request id and two int32 ids, for club and user, under tags
 * 1 to 3. Instances are immutable. They are made either through the Builder, whose public fields
 * build() copies into the message, or through the public constructor, which passes a fresh
 * builder. equals compares all three fields, and hashCode caches its value in the inherited
 * hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AcceptJoinClub extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Wire's defaults for absent fields. The message's own fields stay null when unset.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * The throwaway Builder only feeds the Message base constructor. The field values come from
     * the arguments.
     */
    public AcceptJoinClub(String RequestId, Integer ClubId, Integer UserId) {
        this(new Builder(), RequestId, ClubId, UserId);
    }

    AcceptJoinClub(Builder builder, String RequestId, Integer ClubId, Integer UserId) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.UserId = UserId;
    }

    AcceptJoinClub(Builder builder) {
        this(builder, builder.RequestId, builder.ClubId, builder.UserId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof AcceptJoinClub) {
                AcceptJoinClub that = (AcceptJoinClub) other;
                // The inherited equals helper compares each pair of fields and treats two nulls as
                // equal.
                return this.equals(this.RequestId, that.RequestId) && this.equals(this.ClubId, that.ClubId) && this.equals(this.UserId, that.UserId);
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A value of 0 marks a hash not yet computed, so a message whose real hash is 0 recomputes
        // it on every call. Example: RequestId null, ClubId 5 and UserId 9 give 0, then (0+5)*37 =
        // 185, then 185+9 = 194.
        int result = this.hashCode;
        if (result == 0) {
            result = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            result = (result + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37;
            result += this.UserId != null ? this.UserId.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<AcceptJoinClub> {
        public String RequestId;
        public Integer ClubId;
        public Integer UserId;

        public Builder() {
        }

        /**
         * A null message leaves every builder field null.
         */
        public Builder(AcceptJoinClub message) {
            super(message);
            if (message != null) {
                this.RequestId = message.RequestId;
                this.ClubId = message.ClubId;
                this.UserId = message.UserId;
            }

        }

        public final Builder RequestId(String requestId) {
            this.RequestId = requestId;
            return this;
        }

        public final Builder ClubId(Integer clubId) {
            this.ClubId = clubId;
            return this;
        }

        public final Builder UserId(Integer userId) {
            this.UserId = userId;
            return this;
        }

        @Override
        public final AcceptJoinClub build() {
            return new AcceptJoinClub(this);
        }
    }
}

/*
 * Immutable Wire protobuf request to delete one buzz from a club, identified by a required club id
 * and a required 64-bit buzz id plus an optional request id. Building through DeleteBuzz$Builder
 * checks the required fields. The public three-argument constructor assigns its values directly
 * with an empty builder.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuzz extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    /**
     * These REQUIRED labels are what checkRequiredFields in DeleteBuzz$Builder.build inspects.
     */
    @ProtoField(
        tag = 2,
        type = Datatype.INT32,
        label = Label.REQUIRED
    )
    public final Integer ClubId;
    @ProtoField(
        tag = 3,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long BuzzId;

    DeleteBuzz(DeleteBuzz$Builder builder) {
        this(builder, builder.RequestId, builder.ClubId, builder.BuzzId);
    }

    public DeleteBuzz(String requestId, Integer clubId, Long buzzId) {
        this(new DeleteBuzz$Builder(), requestId, clubId, buzzId);
    }

    DeleteBuzz(DeleteBuzz$Builder builder, String requestId, Integer clubId, Long buzzId) {
        super(builder);
        this.RequestId = requestId;
        this.ClubId = clubId;
        this.BuzzId = buzzId;
    }

    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof DeleteBuzz)) {
            return false;
        } else {
            DeleteBuzz buzz = (DeleteBuzz)other;
            return this.equals(this.RequestId, buzz.RequestId) && this.equals(this.ClubId, buzz.ClubId) && this.equals(this.BuzzId, buzz.BuzzId);
        }
    }

    /**
     * The hash is (RequestId hash * 37 + ClubId hash) * 37 + BuzzId hash, with nulls as 0.
     * Example: RequestId null, ClubId 5 and BuzzId 7 give (0 + 5) * 37 = 185, plus Long.hashCode
     * of 7, which is 7, for 192, and the result is then cached.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int lastHash = 0;
            int partial;
            if(this.RequestId != null) {
                partial = this.RequestId.hashCode();
            } else {
                partial = 0;
            }

            partial *= 37;
            int fieldHash;
            if(this.ClubId != null) {
                fieldHash = this.ClubId.hashCode();
            } else {
                fieldHash = 0;
            }

            fieldHash = (partial + fieldHash) * 37;
            result = lastHash;
            if(this.BuzzId != null) {
                result = this.BuzzId.hashCode();
            }

            this.hashCode = fieldHash + result;
            result = this.hashCode;
        }

        return result;
    }
}

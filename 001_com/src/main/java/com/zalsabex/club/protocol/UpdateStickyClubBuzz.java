/*
 * Immutable Wire protobuf message that holds a request id, two int32 values and an int64 value,
 * all optional. The builder and the public constructor both reach the package-private constructor,
 * which passes the builder to the Message superclass and stores the values. equals requires all
 * four fields to match, and hashCode combines them into a value cached in the inherited hashCode
 * field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateStickyClubBuzz extends Message {
    /**
     * The defaults are not applied here, so a field left unset stays null.
     */
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPTYPE = 0;
    public static final Long DEFAULT_BUZZID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Clubid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer OpType;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Buzzid;

    public UpdateStickyClubBuzz(String requestId, Integer clubId, Integer opType, Long buzzId) {
        this(new UpdateStickyClubBuzz$Builder(), requestId, clubId, opType, buzzId);
    }

    UpdateStickyClubBuzz(UpdateStickyClubBuzz$Builder builder, String requestId, Integer clubId, Integer opType, Long buzzId) {
        super(builder);
        this.RequestId = requestId;
        this.Clubid = clubId;
        this.OpType = opType;
        this.Buzzid = buzzId;
    }

    UpdateStickyClubBuzz(UpdateStickyClubBuzz$Builder builder) {
        this(builder, builder.RequestId, builder.Clubid, builder.OpType, builder.Buzzid);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof UpdateStickyClubBuzz)) {
            result = false;
        } else {
            UpdateStickyClubBuzz buzz = (UpdateStickyClubBuzz)other;
            if(this.equals(this.RequestId, buzz.RequestId) && this.equals(this.Clubid, buzz.Clubid) && this.equals(this.OpType, buzz.OpType) && this.equals(this.Buzzid, buzz.Buzzid)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        int fieldHash;
        int partial;
        // A cached value of 0 counts as not yet computed, so an all-null message, which hashes to
        // 0, is recomputed on every call.
        if(result == 0) {
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.Clubid != null) {
                fieldHash = this.Clubid.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (fieldHash + partial) * 37;
            if(this.OpType != null) {
                fieldHash = this.OpType.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash + partial;
            if(this.Buzzid != null) {
                fieldHash = this.Buzzid.hashCode();
            } else {
                fieldHash = 0;
            }

            // Example: RequestId null, Clubid 3, OpType 1 and Buzzid 10 give (3+0)*37=111, then
            // 1+111=112, then 10+112*37=4154. This equals the usual fold ((R*37+C)*37+O)*37+B.
            result = fieldHash + partial * 37;
            this.hashCode = result;
        }

        return result;
    }
}

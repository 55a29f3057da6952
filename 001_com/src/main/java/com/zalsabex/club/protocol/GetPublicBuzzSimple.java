/*
 * Immutable Wire protobuf message with four optional scalar fields under tags 1 to 4: a request id
 * string, a 32-bit club id, a 64-bit last buzz id and a 32-bit request count. It has the same
 * shape as GetBuzzSimple without the sticky-buzz flag. Construction goes through one private
 * constructor; equals compares all four fields, and hashCode combines them with multiplier 37 and
 * caches the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPublicBuzzSimple extends Message
{
    public static final String  DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long    DEFAULT_LASTBUZZID = 0L;
    /**
     * Defaults are published for readers; the constructors never replace null with them.
     */
    public static final Integer DEFAULT_REQUESTNUM = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String  RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long    LastBuzzid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer RequestNum;
    public GetPublicBuzzSimple(final String RequestId, final Integer ClubId, final Long LastBuzzid, final Integer RequestNum) {
        // The new builder only satisfies the base constructor.
        this(new GetPublicBuzzSimple$Builder(), RequestId, ClubId, LastBuzzid, RequestNum);
    }

    private GetPublicBuzzSimple(GetPublicBuzzSimple$Builder builder, final String RequestId, final Integer ClubId, final Long LastBuzzid, final Integer RequestNum) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.LastBuzzid = LastBuzzid;
        this.RequestNum = RequestNum;
    }
    
    GetPublicBuzzSimple(final GetPublicBuzzSimple$Builder builder)
    {
        // Reads the builder's four fields once, when build() runs.
        this(builder, builder.RequestId, builder.ClubId, builder.LastBuzzid, builder.RequestNum);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetPublicBuzzSimple)) {
            return false;
        }
        final GetPublicBuzzSimple getPublicBuzzSimple = (GetPublicBuzzSimple)o;
        // All four fields must match; a null field equals only another null field.
        return this.equals(this.RequestId, getPublicBuzzSimple.RequestId) && this.equals(this.ClubId, getPublicBuzzSimple.ClubId) && this.equals(this.LastBuzzid, getPublicBuzzSimple.LastBuzzid) && this.equals(this.RequestNum, getPublicBuzzSimple.RequestNum);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not computed; a message whose hash is genuinely 0 is recomputed on every
        // call.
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
            if (this.LastBuzzid != null) {
                // Long.hashCode folds the high and low 32 bits together with XOR, so 5L hashes to
                // 5 and -1L to 0.
                n3 = this.LastBuzzid.hashCode();
            }
            int requestNum;
            if (this.RequestNum != null) {
                requestNum = this.RequestNum.hashCode();
            }
            else {
                requestNum = 0;
            }
            // Example: RequestId null, ClubId 2, LastBuzzid 10 and RequestNum 20 give
            // ((0*37+2)*37+10)*37+20 = 3128.
            hashCode = ((hashCode * 37 + n2) * 37 + n3) * 37 + requestNum;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

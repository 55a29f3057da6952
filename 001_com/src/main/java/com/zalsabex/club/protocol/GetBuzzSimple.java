/*
 * Immutable Wire protobuf message with five optional scalar fields: a string request id, a 32-bit
 * club id, a 64-bit last buzz id, a 32-bit request count and a boolean flag. Instances come from
 * the public constructor or from GetBuzzSimple$Builder.build(), and both routes go through one
 * private constructor. equals compares every field, and hashCode folds them with multiplier 37 and
 * caches the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetBuzzSimple extends Message
{
    public static final String  DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long    DEFAULT_LASTBUZZID = 0L;
    public static final Integer DEFAULT_REQUESTNUM = 0;
    /**
     * The constructors don't apply these constants; a field left null stays null, and readers
     * substitute the default.
     */
    public static final Boolean DEFAULT_NEEDSTICKYBUZZ = false;
    /**
     * Tags 1 to 5 define the encoded layout, so renumbering or retyping a field breaks decoding by
     * peers that use the same schema.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String  RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long    LastBuzzid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer RequestNum;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean NeedStickyBuzz;
   
    public GetBuzzSimple(final String RequestId, final Integer ClubId, final Long LastBuzzid, final Integer RequestNum, final Boolean NeedStickyBuzz) {
        // The throwaway builder only satisfies the base-class constructor.
        this(new GetBuzzSimple$Builder(), RequestId, ClubId, LastBuzzid, RequestNum, NeedStickyBuzz);
    }

    private GetBuzzSimple(GetBuzzSimple$Builder builder, final String RequestId, final Integer ClubId, final Long LastBuzzid, final Integer RequestNum, final Boolean NeedStickyBuzz) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.LastBuzzid = LastBuzzid;
        this.RequestNum = RequestNum;
        this.NeedStickyBuzz = NeedStickyBuzz;
    }
    
    /**
     * Called from the builder's build(); it reads the values once, so later builder edits don't
     * change this message.
     */
    GetBuzzSimple(final GetBuzzSimple$Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.LastBuzzid, builder.RequestNum, builder.NeedStickyBuzz);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetBuzzSimple)) {
            return false;
        }
        final GetBuzzSimple getBuzzSimple = (GetBuzzSimple)o;
        return this.equals(this.RequestId, getBuzzSimple.RequestId) && this.equals(this.ClubId, getBuzzSimple.ClubId) && this.equals(this.LastBuzzid, getBuzzSimple.LastBuzzid) && this.equals(this.RequestNum, getBuzzSimple.RequestNum) && this.equals(this.NeedStickyBuzz, getBuzzSimple.NeedStickyBuzz);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero also means not computed, so a message that hashes to 0 is recomputed on each call.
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
                n3 = this.LastBuzzid.hashCode();
            }
            int n4 = 0;
            if (this.RequestNum != null) {
                n4 = this.RequestNum.hashCode();
            }
            int n5 = 0;
            if (this.NeedStickyBuzz != null) {
                // Boolean hashes are 1231 for true and 1237 for false; null contributes 0.
                n5= this.NeedStickyBuzz.hashCode();
            }
            // Example: RequestId null, ClubId 1, LastBuzzid 0, RequestNum 20 and NeedStickyBuzz
            // null give ((((0*37+1)*37+0)*37+20)*37+0 = 51393. Larger inputs overflow and wrap.
            hashCode = (((hashCode * 37 + n2) * 37 + n3) * 37 + n4) * 37 + n5;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

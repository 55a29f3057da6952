/*
 * Immutable response message carrying a request id, an error code and six integer counters,
 * encoded through the Wire protobuf runtime by the tags on its fields. The only constructor takes
 * a ResponseLimit$Builder and copies its fields. equals and hashCode both look at the same eight
 * fields, and the hash is cached after first use.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseLimit extends Message {

    /**
     * Defaults for each field. The constructor never substitutes them, so a field left unset on
     * the builder stays null in the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CREATELIMIT = 0;
    public static final Integer DEFAULT_JOINLIMIT = 0;
    public static final Integer DEFAULT_CREATEUSED = 0;
    public static final Integer DEFAULT_JOINUSED = 0;
    public static final Integer DEFAULT_MEMBERMAX = 0;
    public static final Integer DEFAULT_USERFLAG = 0;
    
    /**
     * Under protobuf rules the tag numbers identify fields on the wire, so renumbering one breaks
     * decoding of data written with the old number.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer CreateLimit;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer JoinLimit;
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer CreateUsed;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer JoinUsed;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer MemberMax;
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer UserFlag;

    ResponseLimit(ResponseLimit$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.CreateLimit = builder.CreateLimit;
        this.JoinLimit = builder.JoinLimit;
        this.CreateUsed = builder.CreateUsed;
        this.JoinUsed = builder.JoinUsed;
        this.MemberMax = builder.MemberMax;
        this.UserFlag = builder.UserFlag;
    }

    @Override
    public final boolean equals(Object other) {
        // Only the eight declared fields are compared, through the inherited two-argument equals
        // helper. An object of another class is never equal, even with matching values.
        if(other == this) {
            return true;
        } else if(!(other instanceof ResponseLimit)) {
            return false;
        } else {
            ResponseLimit that = (ResponseLimit)other;
            return equals(this.RequestId, that.RequestId) && equals(this.ErrorCode, that.ErrorCode) && equals(this.CreateLimit, that.CreateLimit) && equals(this.JoinLimit, that.JoinLimit) && equals(this.CreateUsed, that.CreateUsed) && equals(this.JoinUsed, that.JoinUsed) && equals(this.MemberMax, that.MemberMax) && equals(this.UserFlag, that.UserFlag);
        }
    }

    // Computed once and cached in the inherited hashCode field.
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero doubles as the not-yet-computed marker. A message whose hash really is 0, such as
        // one with every field null, recomputes it on each call.
        if(result == 0) {
            int requestIdHash = this.RequestId != null?this.RequestId.hashCode():0;
            byte seed = 0;
            // Fields fold in a fixed order as acc = (acc + fieldHash) * 37, with int overflow
            // wrapping. With only ErrorCode = 1 set, acc runs 37, 1369, 50653, 1874161 and
            // 69343957, then 2565726409 wraps to -1729240887, and the null UserFlag leaves that as
            // the result.
            int acc = ((seed + requestIdHash) * 37 + (this.ErrorCode != null?this.ErrorCode.hashCode():0)) * 37;
            int fieldHash = this.CreateLimit != null?this.CreateLimit.hashCode():0;
            acc = (acc + fieldHash) * 37;
            fieldHash = this.JoinLimit != null?this.JoinLimit.hashCode():0;
            acc = (acc + fieldHash) * 37;
            fieldHash = this.CreateUsed != null?this.CreateUsed.hashCode():0;
            acc = (acc + fieldHash) * 37;
            fieldHash = this.JoinUsed != null?this.JoinUsed.hashCode():0;
            acc = (acc + fieldHash) * 37;
            fieldHash = this.MemberMax != null?this.MemberMax.hashCode():0;
            acc = (acc + fieldHash) * 37;
            int lastHash = 0;
            if(this.UserFlag != null) {
                lastHash = this.UserFlag.hashCode();
            }

            // The last field is added without a further multiply. Storing the result is sound
            // because all fields are final, so the hash cannot go stale.
            result = acc + lastHash;
            this.hashCode = result;
        }

        return result;
    }

}

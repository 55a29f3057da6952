/*
 * An immutable Wire protobuf message answering a sticky-buzz request, with a string request id,
 * three int32 fields (ErrorCode, Clubid and OpType) and an int64 Buzzid. It is created only
 * through ResponseStickyBuzz$Builder.build, and equals and hashCode use all five fields in tag
 * order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseStickyBuzz extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_OPTYPE = Integer.valueOf(0);
    /**
     * These are defaults for unset fields; the constructor leaves a missing field null instead of
     * using them.
     */
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    @ProtoField(
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String RequestId;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer ErrorCode;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.INT32
    )
    public final Integer Clubid;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.INT32
    )
    public final Integer OpType;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.INT64
    )
    public final Long Buzzid;

    /**
     * There is no list here, so every field is a boxed value or a String that can't be changed,
     * and the message cannot be altered after construction.
     */
    ResponseStickyBuzz(ResponseStickyBuzz$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.Clubid = builder.Clubid;
        this.OpType = builder.OpType;
        this.Buzzid = builder.Buzzid;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            equal = true;
        } else if(!(other instanceof ResponseStickyBuzz)) {
            equal = false;
        } else {
            ResponseStickyBuzz buzz = (ResponseStickyBuzz)other;
            if(!this.equals(this.RequestId, buzz.RequestId) || !this.equals(this.ErrorCode, buzz.ErrorCode) || !this.equals(this.Clubid, buzz.Clubid) || !this.equals(this.OpType, buzz.OpType) || !this.equals(this.Buzzid, buzz.Buzzid)) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed", so a
        // real hash of 0 is recomputed every time.
        int result = this.hashCode;
        if(result == 0) {
            byte defaultHash = 0;
            int accumulated;
            int partial;
            int fieldHash;
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.ErrorCode != null) {
                fieldHash = this.ErrorCode.hashCode();
            } else {
                fieldHash = 0;
            }

            accumulated = (partial + fieldHash) * 37;
            if(this.Clubid != null) {
                fieldHash = this.Clubid.hashCode();
            } else {
                fieldHash = 0;
            }

            accumulated = (accumulated + fieldHash) * 37;
            if(this.OpType != null) {
                fieldHash = this.OpType.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (accumulated + fieldHash) * 37;
            if(this.Buzzid != null) {
                // Long.hashCode folds the 64 bits into an int by XORing the high and low halves,
                // so a Buzzid of 3 hashes to 3.
                fieldHash = this.Buzzid.hashCode();
            } else {
                fieldHash = defaultHash;
            }

            // For example, RequestId and ErrorCode null, Clubid 2, OpType 1 and Buzzid 3 give 0,
            // 0, then (0+2)*37=74, then (74+1)*37=2775, then 3+2775=2778; int overflow wraps.
            result = fieldHash + partial;
            this.hashCode = result;
        }

        return result;
    }
}

/*
 * An immutable Wire protobuf message answering whether a user has clubs, with a request id, an
 * error code and a repeated list of UserClub entries. It is created only from
 * ResponseUserHasClub$Builder, and equality and hashing use exactly these three fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseUserHasClub extends Message {
    /**
     * These are defaults for unset fields that readers can fall back on; the constructor keeps
     * nulls as they are.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final List<UserClub> DEFAULT_RESULT = Collections.emptyList();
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
            label = Message.Label.REPEATED
    )
    public final List<UserClub> Result;

    /**
     * The list goes through the base class's immutableCopyOf, so later changes to the builder's
     * list leave this message's Result unchanged.
     */
    ResponseUserHasClub(ResponseUserHasClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.Result = immutableCopyOf(builder.Result);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            equal = true;
        } else if(!(other instanceof ResponseUserHasClub)) {
            equal = false;
        } else {
            ResponseUserHasClub club = (ResponseUserHasClub)other;
            if(!this.equals(this.RequestId, club.RequestId) || !this.equals(this.ErrorCode, club.ErrorCode) || !this.equals(this.Result, club.Result)) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field; because 0 means "not computed", a
        // message that really hashes to 0 recomputes it on every call.
        int result = this.hashCode;
        if(result == 0) {
            byte defaultHash = 0;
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

            partial = (partial + fieldHash) * 37;
            if(this.Result != null) {
                fieldHash = this.Result.hashCode();
            } else {
                fieldHash = defaultHash;
            }

            // For example, RequestId null, ErrorCode 2 and Result null give 0, then (0+2)*37=74,
            // then 0+74=74; int overflow wraps silently.
            result = fieldHash + partial;
            this.hashCode = result;
        }

        return result;
    }
}

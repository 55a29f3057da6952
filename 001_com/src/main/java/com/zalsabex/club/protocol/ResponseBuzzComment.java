/*
 * Immutable protobuf message holding a request id (tag 1), an int32 error code (tag 2) and
 * repeated buzz comments (tag 3), which Wire reads and writes through the @ProtoField annotations.
 * The public constructor and build() both end in the same constructor, which turns the list into
 * an immutable copy. equals and hashCode cover all three fields, and the hash is cached in
 * Message's hashCode field after it is first computed.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzComment extends Message
{
    /**
     * Defaults for callers to read; the constructors don't substitute them, so a field left unset
     * stays null.
     */
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final List<BuzzComment> DEFAULT_BUZZCOMMENT = Collections.emptyList();

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;

    /**
     * No datatype is given, so Wire takes the element type from the list's message type.
     */
    @ProtoField(tag=3, label=Message.Label.REPEATED)
    public final List<BuzzComment> BuzzComment;

    public ResponseBuzzComment(String RequestId, Integer ErrorCode, List<BuzzComment> BuzzComment) {
        // A fresh empty builder is passed so the message carries no state from any other builder.
        this(new ResponseBuzzComment$Builder(), RequestId, ErrorCode, BuzzComment);
    }

    ResponseBuzzComment(ResponseBuzzComment$Builder builder, String RequestId, Integer ErrorCode, List<BuzzComment> BuzzComment) {
        super(builder);
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.BuzzComment = immutableCopyOf(BuzzComment);
    }

    ResponseBuzzComment(ResponseBuzzComment$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.BuzzComment);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(other instanceof ResponseBuzzComment)) {
            return false;
        }
        ResponseBuzzComment o = (ResponseBuzzComment)other;
        return (equals(this.RequestId, o.RequestId)) && (equals(this.ErrorCode, o.ErrorCode)) && (
        equals(this.BuzzComment, o.BuzzComment));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        // 0 means not yet computed, so a message whose hash really is 0 recomputes it on each
        // call.
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            // A null list adds 1, and an empty List's hashCode is also 1, so the two hash alike;
            // e.g. RequestId null, ErrorCode 5, empty list gives 0, then 0*37+5=5, then
            // 5*37+1=186.
            result = result * 37 + (this.BuzzComment != null ? this.BuzzComment.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}

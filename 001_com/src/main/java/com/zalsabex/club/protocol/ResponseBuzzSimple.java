/*
 * Immutable protobuf message with a request id (tag 1), an int32 error code (tag 2), an int32 club
 * id (tag 3) and two repeated lists of simple buzzes at tags 4 and 5, the second holding stickied
 * ones. Wire serializes it from the @ProtoField annotations. Both lists share an element type, so
 * only their tags tell them apart on the wire. The public constructor and build() meet in one
 * constructor that turns both lists into immutable copies; equals and a cached hashCode cover all
 * five fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzSimple;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzSimple extends Message
{
    /**
     * Declared defaults; unset fields still arrive as null because the constructors don't apply
     * these.
     */
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final List<BuzzSimple> DEFAULT_BUZZSIMPLE = Collections.emptyList();
    public static final List<BuzzSimple> DEFAULT_STICKIEDBUZZSIMPLE = Collections.emptyList();

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer clubid;

    @ProtoField(tag=4, label=Message.Label.REPEATED)
    public final List<BuzzSimple> BuzzSimple;

    /**
     * Tag 5 is all that separates this list from tag 4 on the wire, so swapping the tags would
     * swap the lists' contents for peers.
     */
    @ProtoField(tag=5, label=Message.Label.REPEATED)
    public final List<BuzzSimple> StickiedBuzzSimple;

    public ResponseBuzzSimple(String RequestId, Integer ErrorCode, Integer clubid, List<BuzzSimple> BuzzSimple, List<BuzzSimple> StickiedBuzzSimple) {
        // A new empty builder is supplied because the shared constructor hands one to Message.
        this(new ResponseBuzzSimple$Builder(), RequestId, ErrorCode, clubid, BuzzSimple, StickiedBuzzSimple);
    }

    ResponseBuzzSimple(ResponseBuzzSimple$Builder builder, String RequestId, Integer ErrorCode, Integer clubid, List<BuzzSimple> BuzzSimple, List<BuzzSimple> StickiedBuzzSimple) {
        super(builder);
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.clubid = clubid;
        // Each list is turned into its own immutable copy, so neither caller-side nor builder-side
        // changes reach the message.
        this.BuzzSimple = immutableCopyOf(BuzzSimple);
        this.StickiedBuzzSimple = immutableCopyOf(StickiedBuzzSimple);
    }

    ResponseBuzzSimple(ResponseBuzzSimple$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.clubid, builder.BuzzSimple, builder.StickiedBuzzSimple);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseBuzzSimple)) {
            return false;
        }
        ResponseBuzzSimple o = (ResponseBuzzSimple)other;
        // Plain and stickied lists are compared separately, so the same buzz in a different list
        // makes two messages unequal.
        return (equals(this.RequestId, o.RequestId)) && (equals(this.ErrorCode, o.ErrorCode)) && (
        equals(this.clubid, o.clubid)) && (equals(this.BuzzSimple, o.BuzzSimple)) && (
        equals(this.StickiedBuzzSimple, o.StickiedBuzzSimple));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        // 0 means not yet computed; a true hash of 0 is recomputed on each call.
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            result = result * 37 + (this.clubid != null ? this.clubid.hashCode() : 0);
            // Null and empty lists both add 1; e.g. RequestId null, ErrorCode null, clubid 1, both
            // lists empty gives 0, 0, 1, then 1*37+1=38, then 38*37+1=1407.
            result = result * 37 + (this.BuzzSimple != null ? this.BuzzSimple.hashCode() : 1);
            result = result * 37 + (this.StickiedBuzzSimple != null ? this.StickiedBuzzSimple.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}

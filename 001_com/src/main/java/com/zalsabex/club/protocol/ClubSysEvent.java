/*
 * Immutable Wire protobuf message for a club system event, with fifteen optional fields on tags 1
 * to 15. They include a string request id, a 64-bit message id, a repeated INT32 list of user ids,
 * a BYTES payload and a DOUBLE distance. Instances come from ClubSysEvent$Builder.build() or the
 * public all-fields constructor. Both reach the package-private constructor, which stores scalars
 * as given and wraps UserIds in an immutable copy. equals compares all fields in declaration
 * order, and hashCode folds them with multiplier 37 and caches the result in the inherited
 * hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ClubSysEvent extends Message
{
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer OpId;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer EventCode;
    /**
     * The only repeated field. It is declared with the REPEATED label and no packed option, so
     * each id is written as its own tag-6 entry.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 6, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer MemberVersion;
    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String Comment;
    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public final Boolean HasNoti;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer OpMemberType;
    @ProtoField(tag = 14, type = Message.Datatype.BYTES)
    public final ByteString Noti;
    @ProtoField(tag = 15, type = Message.Datatype.DOUBLE)
    public final Double Distance;
    /**
     * The constructors never apply these defaults, so unset fields stay null. DEFAULT_USERIDS and
     * DEFAULT_NOTI give the empty list and empty bytes for code that substitutes defaults itself.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = Long.valueOf(0L);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_OPID = Integer.valueOf(0);
    public static final Integer DEFAULT_EVENTCODE = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final String DEFAULT_COMMENT = "";
    public static final Boolean DEFAULT_HASNOTI = Boolean.valueOf(false);
    public static final Integer DEFAULT_OPMEMBERTYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;
    public static final Double DEFAULT_DISTANCE = Double.valueOf(0);
    private static final long serialVersionUID = 0L;

    /**
     * Starts from a fresh, empty builder so only the given arguments make up the message. Each
     * argument may be null to leave that field unset.
     */
    public ClubSysEvent(String requestId, Long msgId, Integer clubId, Integer opId, Integer eventCode, List<Integer> userIds, Integer timestamp, Integer version, Integer memberVersion, Boolean underReview, String comment, Boolean hasNoti, Integer opMemberType, ByteString noti, Double distance) {
        this(new ClubSysEvent$Builder(), requestId, msgId, clubId, opId, eventCode, userIds, timestamp, version, memberVersion, underReview, comment, hasNoti, opMemberType, noti, distance);
    }

    /**
     * Shared by both creation paths. Only UserIds gets a defensive copy; every other value is
     * stored by reference or boxed value exactly as passed.
     */
    ClubSysEvent(ClubSysEvent$Builder builder, String requestId, Long msgId, Integer clubId, Integer opId, Integer eventCode, List<Integer> userIds, Integer timestamp, Integer version, Integer memberVersion, Boolean underReview, String comment, Boolean hasNoti, Integer opMemberType, ByteString noti, Double distance) {
        super(builder);
        this.RequestId = requestId;
        this.MsgId = msgId;
        this.ClubId = clubId;
        this.OpId = opId;
        this.EventCode = eventCode;
        // Wire's immutableCopyOf means later changes to the caller's or builder's list cannot
        // alter this message, and the stored list cannot be modified.
        this.UserIds = immutableCopyOf(userIds);
        this.Timestamp = timestamp;
        this.Version = version;
        this.MemberVersion = memberVersion;
        this.UnderReview = underReview;
        this.Comment = comment;
        this.HasNoti = hasNoti;
        this.OpMemberType = opMemberType;
        this.Noti = noti;
        this.Distance = distance;
    }

    ClubSysEvent(ClubSysEvent$Builder builder) {
        // Passes the builder's fields in tag order, including the builder's own UserIds list,
        // which the constructor then copies.
        this(builder, builder.RequestId, builder.MsgId, builder.ClubId, builder.OpId, builder.EventCode, builder.UserIds, builder.Timestamp, builder.Version, builder.MemberVersion, builder.UnderReview, builder.Comment, builder.HasNoti, builder.OpMemberType, builder.Noti, builder.Distance);
    }

    @Override
    public final boolean equals(Object other)
    {
        // Starts true, so the same reference returns true without comparing fields.
        boolean equal = true;
        if(other != this) {
            // Also covers null, because instanceof is false for it.
            if(!(other instanceof ClubSysEvent)) {
                equal = false;
            }
            else if((this.equals(this.RequestId, ((ClubSysEvent)other).RequestId)) && (this.equals(this.MsgId, ((ClubSysEvent)other).MsgId)) && (this.equals(this.ClubId, ((ClubSysEvent)other).ClubId)) && (this.equals(this.OpId, ((ClubSysEvent)other).OpId)) && (this.equals(this.EventCode, ((ClubSysEvent)other).EventCode)) && (this.equals(this.UserIds, ((ClubSysEvent)other).UserIds)) && (this.equals(this.Timestamp, ((ClubSysEvent)other).Timestamp)) && (this.equals(this.Version, ((ClubSysEvent)other).Version)) && (this.equals(this.MemberVersion, ((ClubSysEvent)other).MemberVersion)) && (this.equals(this.UnderReview, ((ClubSysEvent)other).UnderReview)) && (this.equals(this.Comment, ((ClubSysEvent)other).Comment)) && (this.equals(this.HasNoti, ((ClubSysEvent)other).HasNoti)) && (this.equals(this.OpMemberType, ((ClubSysEvent)other).OpMemberType)) && (this.equals(this.Noti, ((ClubSysEvent)other).Noti)) && (this.equals(this.Distance, ((ClubSysEvent)other).Distance))) {
            }
            else {
                // Reached when any of the fifteen field pairs differs under the inherited equals
                // helpers, including the list comparison for UserIds.
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode()
    {
        // 0 in the inherited hashCode field means not yet computed; the computed value is stored
        // below so later calls skip the long expression.
        int result = this.hashCode;
        if(result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, wrapping on int overflow.
            // Nulls count as 0, except UserIds, which counts as 1. An empty list's hashCode is
            // also 1 under the List contract, so a null list and an empty list hash alike. Because
            // that 1 is then multiplied by 37 nine more times, and 37 is odd, an event with every
            // field null still gets a non-zero hash that stays cached.
            result = ((((((((((((((this.RequestId == null ? 0 : this.RequestId.hashCode()) * 37 + (this.MsgId == null ? 0 : this.MsgId.hashCode())) * 37 + (this.ClubId == null ? 0 : this.ClubId.hashCode())) * 37 + (this.OpId == null ? 0 : this.OpId.hashCode())) * 37 + (this.EventCode == null ? 0 : this.EventCode.hashCode())) * 37 + (this.UserIds == null ? 1 : this.UserIds.hashCode())) * 37 + (this.Timestamp == null ? 0 : this.Timestamp.hashCode())) * 37 + (this.Version == null ? 0 : this.Version.hashCode())) * 37 + (this.MemberVersion == null ? 0 : this.MemberVersion.hashCode())) * 37 + (this.UnderReview == null ? 0 : this.UnderReview.hashCode())) * 37 + (this.Comment == null ? 0 : this.Comment.hashCode())) * 37 + (this.HasNoti == null ? 0 : this.HasNoti.hashCode())) * 37 + (this.OpMemberType == null ? 0 : this.OpMemberType.hashCode())) * 37 + (this.Noti == null ? 0 : this.Noti.hashCode())) * 37 + (this.Distance == null ? 0 : this.Distance.hashCode());
            // Stored only after the full value is computed. A result that happens to be 0 is never
            // kept, so it is recomputed on each call with the same outcome.
            this.hashCode = result;
        }

        return result;
    }
}

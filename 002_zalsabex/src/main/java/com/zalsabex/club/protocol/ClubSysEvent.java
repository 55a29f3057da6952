/*
 * Immutable protocol-buffer message of fifteen public final fields, each tagged by @ProtoField
 * with its wire tag and type. Instances come only from ClubSysEvent$Builder through the
 * package-private constructor, which takes the builder's values as they are. equals and hashCode
 * both walk all fifteen fields in tag order, and the hash is computed once and kept in the
 * inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ClubSysEvent extends Message {

    /**
     * The DEFAULT_ constants give the value a field stands for when it is absent. The constructor
     * never applies them, so an unset field reads as null rather than as one of these values.
     */
    public static final String DEFAULT_COMMENT = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_OPID = Integer.valueOf(0);
    public static final Integer DEFAULT_EVENTCODE = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final Boolean DEFAULT_HASNOTI = Boolean.valueOf(false);
    public static final Integer DEFAULT_OPMEMBERTYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;
    public static final Double DEFAULT_DISTANCE = Double.valueOf(0);

    /**
     * Tags run from 1 to 15 in declaration order. A tag identifies its field in the encoded bytes,
     * so changing one breaks reading data written under the old number.
     */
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
     * REPEATED makes UserIds a list of int32 values under tag 6 rather than a single value.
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
     * Package-private, so code outside this package must go through the builder; super(builder)
     * runs before any field is read.
     */
    ClubSysEvent(ClubSysEvent$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.MsgId = builder.MsgId;
        this.ClubId = builder.ClubId;
        this.OpId = builder.OpId;
        this.EventCode = builder.EventCode;
        // Only the list field passes through immutableCopyOf; every other field keeps the
        // builder's reference.
        this.UserIds = immutableCopyOf(builder.UserIds);
        this.Timestamp = builder.Timestamp;
        this.Version = builder.Version;
        this.MemberVersion = builder.MemberVersion;
        this.UnderReview = builder.UnderReview;
        this.Comment = builder.Comment;
        this.HasNoti = builder.HasNoti;
        this.OpMemberType = builder.OpMemberType;
        this.Noti = builder.Noti;
        this.Distance = builder.Distance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof is false for null, so equals(null) returns false here; no subclass can occur
        // because the class is final.
        if (!(obj instanceof ClubSysEvent)) return false;
        ClubSysEvent o = (ClubSysEvent) obj;
        // Fields are compared in tag order with the inherited two-argument equals helper, and the
        // && chain stops at the first field that differs.
        return equals(RequestId, o.RequestId) && equals(MsgId, o.MsgId) && equals(ClubId, o.ClubId) && equals(OpId, o.OpId) && equals(EventCode, o.EventCode) && equals(UserIds, o.UserIds) && equals(Timestamp, o.Timestamp) && equals(Version, o.Version) && equals(MemberVersion, o.MemberVersion) && equals(UnderReview, o.UnderReview) && equals(Comment, o.Comment) && equals(HasNoti, o.HasNoti) && equals(OpMemberType, o.OpMemberType) && equals(Noti, o.Noti) && equals(Distance, o.Distance);
    }

    @Override
    public final int hashCode() {
        // Zero in the cached hashCode field means the hash is not yet computed. A message whose
        // fields hash to 0, such as one with every field null, is therefore recomputed on each
        // call.
        int result = hashCode;
        // Each step multiplies the running value by 37 and adds the next field's hash, with null
        // counting as 0 and int overflow wrapping. For example, a message with only Distance set
        // gives just Distance.hashCode(), and one with only Noti set gives that hash times 37.
        return result != 0 ? result : (hashCode = (((((((((((((((RequestId != null ? RequestId.hashCode() : 0) * 37 + (MsgId != null ? MsgId.hashCode() : 0)) * 37 + (ClubId != null ? ClubId.hashCode() : 0)) * 37 + (OpId != null ? OpId.hashCode() : 0)) * 37 + (EventCode != null ? EventCode.hashCode() : 0)) * 37 + (UserIds != null ? UserIds.hashCode() : 0)) * 37 + (Timestamp != null ? Timestamp.hashCode() : 0)) * 37 + (Version != null ? Version.hashCode() : 0)) * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0)) * 37 + (UnderReview != null ? UnderReview.hashCode() : 0)) * 37 + (Comment != null ? Comment.hashCode() : 0)) * 37 + (HasNoti != null ? HasNoti.hashCode() : 0)) * 37 + (OpMemberType != null ? OpMemberType.hashCode() : 0)) * 37 + (Noti != null ? Noti.hashCode() : 0)) * 37 + (Distance != null ? Distance.hashCode() : 0)));
    }

}

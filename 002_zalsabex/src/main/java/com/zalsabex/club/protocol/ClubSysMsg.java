/*
 * Immutable protocol-buffer message of twelve public final fields, each with an @ProtoField wire
 * tag and type, created only from ClubSysMsg$Builder. It shares tags 1 to 4 and 6 to 10 with
 * ClubSysEvent. It has MsgCode at tag 5, HasNoti at 11 and Noti at 12, where ClubSysEvent puts
 * EventCode, Comment and HasNoti. equals and hashCode cover all twelve fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ClubSysMsg extends Message {

    /**
     * These DEFAULT_ values describe absent fields but are not applied by the constructor, so an
     * unset field holds null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_OPID = Integer.valueOf(0);
    public static final Integer DEFAULT_MSGCODE = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final Boolean DEFAULT_HASNOTI = Boolean.valueOf(false);
    public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer OpId;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer MsgCode;

    /**
     * REPEATED makes tag 6 a list of int32 values, with an empty list as its default.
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

    /**
     * Tag numbers are part of the encoded form, so HasNoti and Noti must keep tags 11 and 12 for
     * data already written to stay readable.
     */
    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean HasNoti;

    @ProtoField(tag = 12, type = Message.Datatype.BYTES)
    public final ByteString Noti;

    /**
     * Package-private constructor: super(builder) runs first, then each field takes the builder's
     * value, with UserIds passed through immutableCopyOf.
     */
    ClubSysMsg(ClubSysMsg$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.MsgId = builder.MsgId;
        this.ClubId = builder.ClubId;
        this.OpId = builder.OpId;
        this.MsgCode = builder.MsgCode;
        this.UserIds = immutableCopyOf(builder.UserIds);
        this.Timestamp = builder.Timestamp;
        this.Version = builder.Version;
        this.MemberVersion = builder.MemberVersion;
        this.UnderReview = builder.UnderReview;
        this.HasNoti = builder.HasNoti;
        this.Noti = builder.Noti;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof rejects null and other message types, so a ClubSysEvent whose shared fields
        // match is never equal to a ClubSysMsg.
        if (!(obj instanceof ClubSysMsg)) return false;
        ClubSysMsg o = (ClubSysMsg) obj;
        // Fields are compared in tag order, and the && chain stops at the first mismatch.
        return equals(RequestId, o.RequestId) && equals(MsgId, o.MsgId) && equals(ClubId, o.ClubId) && equals(OpId, o.OpId) && equals(MsgCode, o.MsgCode) && equals(UserIds, o.UserIds) && equals(Timestamp, o.Timestamp) && equals(Version, o.Version) && equals(MemberVersion, o.MemberVersion) && equals(UnderReview, o.UnderReview) && equals(HasNoti, o.HasNoti) && equals(Noti, o.Noti);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not computed, so a message that hashes to 0, such as one
        // with every field null, is hashed again on each call.
        int result = hashCode;
        // A twelve-step fold: multiply by 37, then add the next field's hash, or 0 for null,
        // letting int overflow wrap. A message with only Noti set yields Noti.hashCode(), and one
        // with only HasNoti true yields 1231 times 37, which is 45547.
        return result != 0 ? result : (hashCode = ((((((((((((RequestId != null ? RequestId.hashCode() : 0) * 37 + (MsgId != null ? MsgId.hashCode() : 0)) * 37 + (ClubId != null ? ClubId.hashCode() : 0)) * 37 + (OpId != null ? OpId.hashCode() : 0)) * 37 + (MsgCode != null ? MsgCode.hashCode() : 0)) * 37 + (UserIds != null ? UserIds.hashCode() : 0)) * 37 + (Timestamp != null ? Timestamp.hashCode() : 0)) * 37 + (Version != null ? Version.hashCode() : 0)) * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0)) * 37 + (UnderReview != null ? UnderReview.hashCode() : 0)) * 37 + (HasNoti != null ? HasNoti.hashCode() : 0)) * 37 + (Noti != null ? Noti.hashCode() : 0)));
    }

}

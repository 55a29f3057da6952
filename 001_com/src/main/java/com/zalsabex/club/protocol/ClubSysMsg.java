/*
 * Immutable Wire protobuf message for a club system notice: request and message ids, club,
 * operator, a message code, a repeated list of user ids, a timestamp, two version counters, two
 * flags and an opaque byte payload. Instances come from ClubSysMsg$Builder.build or from the
 * public all-fields constructor, which supplies a fresh empty builder, and both paths end in the
 * constructor that assigns every field. equals and hashCode walk the fields in tag order 1 to 12.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ClubSysMsg
  extends Message
{
  /**
   * The other defaults are set in the static block: zero for numbers, false for flags, an empty
   * list and ByteString.EMPTY.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Long DEFAULT_MSGID;
  public static final Integer DEFAULT_CLUBID;
  public static final Integer DEFAULT_OPID;
  public static final Integer DEFAULT_MSGCODE;
  public static final List<Integer> DEFAULT_USERIDS;
  public static final Integer DEFAULT_TIMESTAMP;
  public static final Integer DEFAULT_VERSION;
  public static final Integer DEFAULT_MEMBERVERSION;
  public static final Boolean DEFAULT_UNDERREVIEW;
  public static final Boolean DEFAULT_HASNOTI;
  public static final ByteString DEFAULT_NOTI;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer ClubId;
  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public final Integer MemberVersion;
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long MsgId;
  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer MsgCode;
  @ProtoField(tag=12, type=Message.Datatype.BYTES)
  public final ByteString Noti;
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer OpId;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;
  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public final Integer Timestamp;
  @ProtoField(tag=10, type=Message.Datatype.BOOL)
  public final Boolean UnderReview;
  /**
   * Tag 6 is the only repeated field, and each element is an INT32.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=6, type=Message.Datatype.INT32)
  public final List<Integer> UserIds;
  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public final Integer Version;
  @ProtoField(tag=11, type=Message.Datatype.BOOL)
  public final Boolean HasNoti;
  
  static
  {
    DEFAULT_MSGID = Long.valueOf(0L);
    DEFAULT_CLUBID = Integer.valueOf(0);
    DEFAULT_OPID = Integer.valueOf(0);
    DEFAULT_MSGCODE = Integer.valueOf(0);
    DEFAULT_USERIDS = Collections.emptyList();
    DEFAULT_TIMESTAMP = Integer.valueOf(0);
    DEFAULT_VERSION = Integer.valueOf(0);
    DEFAULT_MEMBERVERSION = Integer.valueOf(0);
    DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    DEFAULT_HASNOTI = Boolean.valueOf(false);
    DEFAULT_NOTI = ByteString.EMPTY;
  }
  
  /**
   * Public route that skips builder setters. The fresh ClubSysMsg$Builder only feeds the Wire base
   * constructor, and every value comes from the parameters, the first becoming RequestId.
   */
  public ClubSysMsg(String testString,Long msgID,Integer clubID, Integer opID, Integer msgCode, List<Integer> userIDs,
		Integer timestamp, Integer version,Integer memberVersion ,Boolean underReview, Boolean hasNoti, ByteString noti) {
      this(new ClubSysMsg$Builder(), testString, msgID, clubID, opID, msgCode, userIDs, timestamp, version, memberVersion, underReview, hasNoti, noti);
  }

  ClubSysMsg(ClubSysMsg$Builder builder, String testString,Long msgID,Integer clubID, Integer opID, Integer msgCode, List<Integer> userIDs,
		Integer timestamp, Integer version,Integer memberVersion ,Boolean underReview, Boolean hasNoti, ByteString noti) {
      super(builder);
    this.RequestId = testString;
    this.MsgId = msgID;
    this.ClubId = clubID;
    this.OpId = opID;
    this.MsgCode = msgCode;
    // Only UserIds passes through immutableCopyOf, and every other field is stored as given.
    this.UserIds = immutableCopyOf(userIDs);
    this.Timestamp = timestamp;
    this.Version = version;
    this.MemberVersion = memberVersion;
    this.UnderReview = underReview;
    this.HasNoti = hasNoti;
    this.Noti = noti;
  }
  
  /**
   * super(builder) must run after this() has assigned every field, because Java requires the
   * delegating constructor call to come first.
   */
  ClubSysMsg(ClubSysMsg$Builder builder) {
      this(builder, builder.RequestId, builder.MsgId, builder.ClubId, builder.OpId, builder.MsgCode, builder.UserIds,
        builder.Timestamp, builder.Version, builder.MemberVersion, builder.UnderReview, builder.HasNoti,
        builder.Noti);
  }
  
  /**
   * Equal only when all twelve fields match under the two-argument equals helper inherited from
   * Message.
   */
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ClubSysMsg)) {
      return false;
    }
    ClubSysMsg msg = (ClubSysMsg)other;
    return (equals(this.RequestId, msg.RequestId)) && (equals(this.MsgId, msg.MsgId)) && (equals(this.ClubId, msg.ClubId)) && (equals(this.OpId, msg.OpId)) && (equals(this.MsgCode, msg.MsgCode)) && (equals(this.UserIds, msg.UserIds)) && (equals(this.Timestamp, msg.Timestamp)) && (equals(this.Version, msg.Version)) && (equals(this.MemberVersion, msg.MemberVersion)) && (equals(this.UnderReview, msg.UnderReview)) && (equals(this.HasNoti, msg.HasNoti)) && (equals(this.Noti, msg.Noti));
  }
  
  /**
   * Each step adds one field's hash to the running total and multiplies by 37, except Noti, which
   * is added last without the multiply, and a null field counts as 0. Products can overflow int
   * and wrap silently. The result is cached in the inherited hashCode field, where 0 means not yet
   * computed, so a message hashing to exactly 0 is recomputed on every call.
   */
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // null fields count as 0, a null list as 1
    i = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
    i = ((this.MsgId != null ? this.MsgId.hashCode() : 0) + i) * 37;
    i = ((this.ClubId != null ? this.ClubId.hashCode() : 0) + i) * 37;
    i = ((this.OpId != null ? this.OpId.hashCode() : 0) + i) * 37;
    i = ((this.MsgCode != null ? this.MsgCode.hashCode() : 0) + i) * 37;
    // A null UserIds contributes 1, the same as List.hashCode of an empty list, so null and empty
    // lists hash alike.
    i = ((this.UserIds != null ? this.UserIds.hashCode() : 1) + i) * 37;
    i = ((this.Timestamp != null ? this.Timestamp.hashCode() : 0) + i) * 37;
    i = ((this.Version != null ? this.Version.hashCode() : 0) + i) * 37;
    i = ((this.MemberVersion != null ? this.MemberVersion.hashCode() : 0) + i) * 37;
    i = ((this.UnderReview != null ? this.UnderReview.hashCode() : 0) + i) * 37;
    i = ((this.HasNoti != null ? this.HasNoti.hashCode() : 0) + i) * 37;
    i = (this.Noti != null ? this.Noti.hashCode() : 0) + i;
    this.hashCode = i;
    return i;
  }
}

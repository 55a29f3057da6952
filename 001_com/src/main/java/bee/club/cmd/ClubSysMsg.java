/*
 * Immutable Wire protobuf message with twelve optional fields: a request id, a message id, club
 * and Op ids, a message code, a repeated list of user ids, a timestamp, two version counters, two
 * flags and a raw byte payload. The package-private constructor takes a ClubSysMsg$Builder, whose
 * build() is the way in from other packages. It copies each builder field as is, except UserIds,
 * which it wraps in an immutable copy. equals and hashCode cover the same twelve fields in the
 * same order, and hashCode caches its result in the field inherited from Message.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ClubSysMsg extends Message
{
    /**
     * These are the default values for the fields, but the constructor does not apply them. A
     * field the builder left unset is null here, not its default.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPID = 0;
    public static final Integer DEFAULT_MSGCODE = 0;
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final Boolean DEFAULT_HASNOTI = Boolean.valueOf(false);
    public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;
    /**
     * Tag numbers are the protobuf field numbers used on the wire. Changing or reusing one breaks
     * reading of data encoded under the old number.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer OpId;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer MsgCode;
    /**
     * Repeated int32 field, holding zero or more ids, all encoded under tag 6.
     */
    @ProtoField(tag=6, type=Message.Datatype.INT32, label=Message.Label.REPEATED)
    public final List<Integer> UserIds;
    @ProtoField(tag=7, type=Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag=8, type=Message.Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag=9, type=Message.Datatype.INT32)
    public final Integer MemberVersion;
    @ProtoField(tag=10, type=Message.Datatype.BOOL)
    public final Boolean UnderReview;
    @ProtoField(tag=11, type=Message.Datatype.BOOL)
    public final Boolean HasNoti;
    @ProtoField(tag=12, type=Message.Datatype.BYTES)
    public final ByteString Noti;
    
    ClubSysMsg(ClubSysMsg$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.MsgId = builder.MsgId;
        this.ClubId = builder.ClubId;
        this.OpId = builder.OpId;
        this.MsgCode = builder.MsgCode;
        // immutableCopyOf snapshots the builder's list, so later edits to the list that was passed
        // to the builder do not change this message.
        this.UserIds = immutableCopyOf(builder.UserIds);
        this.Timestamp = builder.Timestamp;
        this.Version = builder.Version;
        this.MemberVersion = builder.MemberVersion;
        this.UnderReview = builder.UnderReview;
        this.HasNoti = builder.HasNoti;
        this.Noti = builder.Noti;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClubSysMsg)) {
            return false;
        }
        ClubSysMsg o = (ClubSysMsg)obj;
        // Two messages are equal only when all twelve declared fields match. Message's
        // two-argument equals helper compares each pair, either side of which may be null.
        return (equals(this.RequestId, o.RequestId)) && (equals(this.MsgId, o.MsgId)) && (equals(this.ClubId, o.ClubId)) && (equals(this.OpId, o.OpId)) && (equals(this.MsgCode, o.MsgCode)) && (equals(this.UserIds, o.UserIds)) && (equals(this.Timestamp, o.Timestamp)) && (equals(this.Version, o.Version)) && (equals(this.MemberVersion, o.MemberVersion)) && (equals(this.UnderReview, o.UnderReview)) && (equals(this.HasNoti, o.HasNoti)) && (equals(this.Noti, o.Noti));
    }
    
    @Override
    public final int hashCode()
    {
        // A cached value of 0 means the hash has not been computed yet. If the fields really hash
        // to 0, the value is recomputed on every call. Each step multiplies by 37 and adds the
        // next field's hash, using 0 for null. For example, RequestId "" and MsgId 0L give 0 and
        // then 0*37+0 = 0, and UnderReview false adds 1237 at its step.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.MsgId != null ? this.MsgId.hashCode() : 0);
            result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
            result = result * 37 + (this.OpId != null ? this.OpId.hashCode() : 0);
            result = result * 37 + (this.MsgCode != null ? this.MsgCode.hashCode() : 0);
            result = result * 37 + (this.UserIds != null ? this.UserIds.hashCode() : 0);
            result = result * 37 + (this.Timestamp != null ? this.Timestamp.hashCode() : 0);
            result = result * 37 + (this.Version != null ? this.Version.hashCode() : 0);
            result = result * 37 + (this.MemberVersion != null ? this.MemberVersion.hashCode() : 0);
            result = result * 37 + (this.UnderReview != null ? this.UnderReview.hashCode() : 0);
            result = result * 37 + (this.HasNoti != null ? this.HasNoti.hashCode() : 0);
            result = result * 37 + (this.Noti != null ? this.Noti.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}

/*
 * Immutable Wire protobuf message with fifteen optional fields: two strings, a 64-bit MsgId,
 * several int32 ids, codes, a timestamp and versions, two booleans, a repeated int32 UserIds list,
 * raw bytes in Noti and a double Distance. The nested Builder collects values through chained
 * setters, and build() passes it to the package-private constructor; the public final fields are
 * then read directly. equals and hashCode both walk all fifteen fields in tag order, and hashCode
 * caches its result in the inherited hashCode field.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ClubSysEvent extends Message
{

    /**
     * The defaults are zero, false, an empty string, an empty list or empty bytes. The constructor
     * does not substitute them, so a field left unset on the builder is null in the message.
     */
    public static final String DEFAULT_COMMENT = "";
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
    public static final Boolean DEFAULT_HASNOTI = Boolean.valueOf(false);
    public static final Integer DEFAULT_OPMEMBERTYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_NOTI;
    public static final Double DEFAULT_DISTANCE = Double.valueOf(0.0D);

    /**
     * Tags 1 to 15 give each field its wire identity. The declaration order need not match them,
     * but each tag must stay fixed for peers to decode the message.
     */
    @ProtoField(tag=1, type=Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag=3, type=Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag=4, type=Datatype.INT32)
    public final Integer OpId;
    @ProtoField(tag=5, type=Datatype.INT32)
    public final Integer EventCode;
    /**
     * REPEATED makes UserIds a list with int32 elements. It is the only collection field and the
     * only one that the constructor and the copy constructor do not assign directly.
     */
    @ProtoField(label=Label.REPEATED, tag=6, type=Datatype.INT32)
    public final List<Integer> UserIds;
    @ProtoField(tag=7, type=Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag=8, type=Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag=9, type=Datatype.INT32)
    public final Integer MemberVersion;
    @ProtoField(tag=10, type=Datatype.BOOL)
    public final Boolean UnderReview;
    @ProtoField(tag=11, type=Datatype.STRING)
    public final String Comment;
    @ProtoField(tag=12, type=Datatype.BOOL)
    public final Boolean HasNoti;
    @ProtoField(tag=13, type=Datatype.INT32)
    public final Integer OpMemberType;
    @ProtoField(tag=14, type=Datatype.BYTES)
    public final ByteString Noti;
    @ProtoField(tag=15, type=Datatype.DOUBLE)
    public final Double Distance;

    /**
     * Reached only through Builder.build(); no field is validated here.
     */
    ClubSysEvent(Builder builder)
    {
        super(builder);
        RequestId = builder.RequestId;
        MsgId = builder.MsgId;
        ClubId = builder.ClubId;
        OpId = builder.OpId;
        EventCode = builder.EventCode;
        // Unlike every other field, UserIds goes through the base class's immutableCopyOf instead
        // of plain assignment.
        UserIds = immutableCopyOf(builder.UserIds);
        Timestamp = builder.Timestamp;
        Version = builder.Version;
        MemberVersion = builder.MemberVersion;
        UnderReview = builder.UnderReview;
        Comment = builder.Comment;
        HasNoti = builder.HasNoti;
        OpMemberType = builder.OpMemberType;
        Noti = builder.Noti;
        Distance = builder.Distance;
    }

    public final boolean equals(Object obj)
    {
        if(obj != this)
        {
            if(!(obj instanceof ClubSysEvent))
                return false;
            ClubSysEvent syseventinfo = (ClubSysEvent)obj;
            // Fields are compared in tag order with the base class's helper. UserIds compares as a
            // List, so the same ids in another order make two events unequal. Distance compares
            // through Double.equals, under which 0.0 and -0.0 differ and NaN equals NaN.
            if(!equals(RequestId, syseventinfo.RequestId) ||
                    !equals(MsgId, syseventinfo.MsgId) ||
                    !equals(ClubId, syseventinfo.ClubId) ||
                    !equals(OpId, syseventinfo.OpId) ||
                    !equals(EventCode, syseventinfo.EventCode) ||
                    !equals(UserIds, syseventinfo.UserIds) ||
                    !equals(Timestamp, syseventinfo.Timestamp) ||
                    !equals(Version, syseventinfo.Version) ||
                    !equals(MemberVersion, syseventinfo.MemberVersion) ||
                    !equals(UnderReview, syseventinfo.UnderReview) ||
                    !equals(Comment, syseventinfo.Comment) ||
                    !equals(HasNoti, syseventinfo.HasNoti) ||
                    !equals(OpMemberType, syseventinfo.OpMemberType) ||
                    !equals(Noti, syseventinfo.Noti) ||
                    !equals(Distance, syseventinfo.Distance))
            {
                return false;
            }
        }
        return true;
    }

    public final int hashCode()
    {
        int i = hashCode;
        // Zero marks the cache as empty, so an event whose combined hash is 0 is rehashed on every
        // call.
        if(i == 0)
        {
            int j = 0;
            int k;
            if(RequestId != null)
                k = RequestId.hashCode();
            else
                k = 0;
            // 37 is the multiplier, giving h1*37^14 + ... + h15 with wrapping int arithmetic,
            // where null adds 0. For example, only OpMemberType = 2 set gives 2*37*37 = 2738. Only
            // Distance = 0.0 set gives 0, because Double 0.0 hashes to 0, so that event's hash is
            // never cached.
            char c = '%';
            int l = k * c;
            int i1;
            if(MsgId != null)
                i1 = MsgId.hashCode();
            else
                i1 = 0;
            int j1 = c * (l + i1);
            int k1;
            if(ClubId != null)
                k1 = ClubId.hashCode();
            else
                k1 = 0;
            int l1 = c * (j1 + k1);
            int i2;
            if(OpId != null)
                i2 = OpId.hashCode();
            else
                i2 = 0;
            int j2 = c * (l1 + i2);
            int k2;
            if(EventCode != null)
                k2 = EventCode.hashCode();
            else
                k2 = 0;
            int l2 = c * (j2 + k2);
            int i3;
            // List.hashCode depends on element order, matching the ordered comparison in equals.
            if(UserIds != null)
                i3 = UserIds.hashCode();
            else
                i3 = 0;
            int j3 = c * (l2 + i3);
            int k3;
            if(Timestamp != null)
                k3 = Timestamp.hashCode();
            else
                k3 = 0;
            int l3 = c * (j3 + k3);
            int i4;
            if(Version != null)
                i4 = Version.hashCode();
            else
                i4 = 0;
            int j4 = c * (l3 + i4);
            int k4;
            if(MemberVersion != null)
                k4 = MemberVersion.hashCode();
            else
                k4 = 0;
            int l4 = c * (j4 + k4);
            int i5;
            if(UnderReview != null)
                i5 = UnderReview.hashCode();
            else
                i5 = 0;
            int j5 = c * (l4 + i5);
            int k5;
            if(Comment != null)
                k5 = Comment.hashCode();
            else
                k5 = 0;
            int l5 = c * (j5 + k5);
            int i6;
            if(HasNoti != null)
                i6 = HasNoti.hashCode();
            else
                i6 = 0;
            int j6 = c * (l5 + i6);
            int k6;
            if(OpMemberType != null)
                k6 = OpMemberType.hashCode();
            else
                k6 = 0;
            int l6 = c * (j6 + k6);
            int i7;
            if(Noti != null)
                i7 = Noti.hashCode();
            else
                i7 = 0;
            int j7 = c * (l6 + i7);
            if(Distance != null)
                j = Distance.hashCode();
            i = j7 + j;
            hashCode = i;
        }
        return i;
    }

    /**
     * The static initializer runs after the field initializers above it, so DEFAULT_NOTI is the
     * last default to be assigned and is still null while the earlier ones are being set.
     */
    static
    {
        DEFAULT_NOTI = ByteString.EMPTY;
    }

    /**
     * Builder fields are public and mutable; each setter assigns one value and returns this, and
     * build() can be called again after further changes.
     */
    public static final class Builder extends Message.Builder<ClubSysEvent>
    {

        public String Comment;
        public Integer Timestamp;
        public Integer EventCode;
        public Boolean HasNoti;
        public Integer OpMemberType;
        public Integer Version;
        public ByteString Noti;
        public Double Distance;
        public Boolean UnderReview;
        public Integer OpId;
        public Integer MemberVersion;
        public Long MsgId;
        public Integer ClubId;
        public String RequestId;
        public List<Integer> UserIds;

        public Builder Comment(String s)
        {
            Comment = s;
            return this;
        }

        public ClubSysEvent build()
        {
            return new ClubSysEvent(this);
        }

        public Builder RequestId(String s)
        {
            RequestId = s;
            return this;
        }

        public Builder Timestamp(Integer integer)
        {
            Timestamp = integer;
            return this;
        }

        public Builder EventCode(Integer integer)
        {
            EventCode = integer;
            return this;
        }

        public Builder HasNoti(Boolean boolean1)
        {
            HasNoti = boolean1;
            return this;
        }

        public Builder Distance(Double double1)
        {
            Distance = double1;
            return this;
        }

        public Builder OpMemberType(Integer integer)
        {
            OpMemberType = integer;
            return this;
        }

        /**
         * Noti holds raw bytes that this class never interprets. HasNoti is a separate field that
         * no code here keeps in step with Noti.
         */
        public Builder Noti(ByteString byteString)
        {
            Noti = byteString;
            return this;
        }

        public Builder UnderReview(Boolean boolean1)
        {
            UnderReview = boolean1;
            return this;
        }

        public Builder MemberVersion(Integer integer)
        {
            MemberVersion = integer;
            return this;
        }

        public Builder MsgId(Long long1)
        {
            MsgId = long1;
            return this;
        }

        public Builder OpId(Integer integer)
        {
            OpId = integer;
            return this;
        }

        public Builder Version(Integer integer)
        {
            Version = integer;
            return this;
        }

        public Builder ClubId(Integer integer)
        {
            ClubId = integer;
            return this;
        }

        /**
         * Stores the caller's list reference as given; it reaches immutableCopyOf only when
         * build() runs the constructor.
         */
        public Builder UserIds(List<Integer> list)
        {
            UserIds = list;
            return this;
        }


        public Builder()
        {
        }

        /**
         * Seeds a builder from an existing event so that a variant can be built. UserIds passes
         * through the base class's copyOf instead of being assigned directly, and a null event
         * leaves all fields null.
         */
        public Builder(ClubSysEvent syseventinfo)
        {
            super(syseventinfo);
            if(syseventinfo != null)
            {
                RequestId = syseventinfo.RequestId;
                MsgId = syseventinfo.MsgId;
                ClubId = syseventinfo.ClubId;
                OpId = syseventinfo.OpId;
                EventCode = syseventinfo.EventCode;
                UserIds = ClubSysEvent.copyOf(syseventinfo.UserIds);
                Timestamp = syseventinfo.Timestamp;
                Version = syseventinfo.Version;
                MemberVersion = syseventinfo.MemberVersion;
                UnderReview = syseventinfo.UnderReview;
                Comment = syseventinfo.Comment;
                HasNoti = syseventinfo.HasNoti;
                OpMemberType = syseventinfo.OpMemberType;
                Noti = syseventinfo.Noti;
                Distance = syseventinfo.Distance;
            }
        }
    }

}

/*
 * Immutable Wire protobuf message for a club system notice: request and message ids, club id, a
 * buzz id, an operator id, a message code, an int timestamp, a notification flag with opaque
 * notification bytes, and a nested BuzzInfo message, under tags 1 to 10. The nested Builder class
 * collects the values through chainable setters, and build() passes itself to the package-private
 * constructor. That constructor reads the builder's fields and hands them to the full constructor,
 * which assigns the final fields. equals walks all ten fields in declaration order, and hashCode
 * folds them with a multiplier of 37, caching the result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class ClubBuzzSysMsg extends Message
{
    private static final long serialVersionUID = 0L;
    
    /**
     * The constructors never apply these DEFAULT_ constants, so a value not set on the builder
     * stays null in the built message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = Long.valueOf(0L);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Integer DEFAULT_OPID = Integer.valueOf(0);
    public static final Integer DEFAULT_MSGCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Boolean DEFAULT_HASNOTI = Boolean.valueOf(false);
    /**
     * Unlike DEFAULT_COMMENTS in CensorClub, this constant is initialised inline, so it takes
     * ByteString.EMPTY during normal static field initialisation.
     */
    public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;
    
    /**
     * The tag numbers are what appears on the wire; changing one breaks decoding of data encoded
     * with the old tag.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag=4, type=Message.Datatype.INT64)
    public final Long Buzzid;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer OpId;
    @ProtoField(tag=6, type=Message.Datatype.INT32)
    public final Integer MsgCode;
    @ProtoField(tag=7, type=Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag=8, type=Message.Datatype.BOOL)
    public final Boolean HasNoti;
    @ProtoField(tag=9, type=Message.Datatype.BYTES)
    public final ByteString Noti;
    /**
     * The field has the same name as its type. In expression contexts inside this class, BuzzInfo
     * therefore means this field rather than the class, so static members of the class need its
     * qualified name here.
     */
    @ProtoField(tag=10)
    public final BuzzInfo BuzzInfo;
    
    /**
     * Supplies a new empty Builder only so the base class has a builder to read. The field values
     * come straight from the arguments, not from that builder.
     */
    public ClubBuzzSysMsg(
    		String requestId, Long msgId, Integer clubId, Long buzzid,
    		Integer opId, Integer msgCode, Integer timestamp, Boolean hasNoti,
    		ByteString noti, BuzzInfo buzzInfo) {
        this(new Builder(), requestId, msgId, clubId, buzzid, opId, msgCode, timestamp, hasNoti, noti, buzzInfo);
    }

    ClubBuzzSysMsg(Builder builder, 
    		String requestId, Long msgId, Integer clubId, Long buzzid,
    		Integer opId, Integer msgCode, Integer timestamp, Boolean hasNoti,
    		ByteString noti, BuzzInfo buzzInfo) {
        // super(builder) must come first. The ten assignments after it simply store the given
        // references, with no null checks or defaulting.
        super(builder);
        this.RequestId = requestId;
        this.MsgId = msgId;
        this.ClubId = clubId;
        this.Buzzid = buzzid;
        this.OpId = opId;
        this.MsgCode = msgCode;
        this.Timestamp = timestamp;
        this.HasNoti = hasNoti;
        this.Noti = noti;
        this.BuzzInfo = buzzInfo;
    }

    ClubBuzzSysMsg(Builder source) {
        // All ten arguments are read from source before delegation, so the message captures the
        // builder's values at the moment of build(). Setter calls made on the same builder
        // afterwards do not reach this message.
        this(source, source.RequestId, source.MsgId, source.ClubId, source.Buzzid,
        		source.OpId, source.MsgCode, source.Timestamp, source.HasNoti,
        		source.Noti, source.BuzzInfo);
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean i = true;
        // Returns true at once for the same reference. Otherwise the argument must pass
        // instanceof, which also rejects null, and then every field must match in turn. The first
        // mismatch leaves i false and skips the remaining comparisons.
        if (o != this)
        {
            boolean bool = o instanceof ClubBuzzSysMsg;
            i = false;
            if (bool)
            {
                ClubBuzzSysMsg that = (ClubBuzzSysMsg)o;
                
                boolean bool2 = equals(this.RequestId, that.RequestId);
                i = false;
                if (bool2)
                {
                    boolean bool3 = equals(this.MsgId, that.MsgId);
                    i = false;
                    if (bool3)
                    {
                        boolean bool4 = equals(this.ClubId, that.ClubId);
                        i = false;
                        if (bool4)
                        {
                            boolean bool5 = equals(this.Buzzid, that.Buzzid);
                            i = false;
                            if (bool5)
                            {
                                boolean bool6 = equals(this.OpId, that.OpId);
                                i = false;
                                if (bool6)
                                {
                                    boolean bool7 = equals(this.MsgCode, that.MsgCode);
                                    i = false;
                                    if (bool7)
                                    {
                                        boolean bool8 = equals(this.Timestamp, that.Timestamp);
                                        i = false;
                                        if (bool8)
                                        {
                                            boolean bool9 = equals(this.HasNoti, that.HasNoti);
                                            i = false;
                                            if (bool9)
                                            {
                                                boolean bool10 = equals(this.Noti, that.Noti);
                                                i = false;
                                                if (bool10)
                                                {
                                                	// The nested message is compared through BuzzInfo's
                                                	// own equals, so two messages holding different
                                                	// BuzzInfo instances can still be equal if BuzzInfo
                                                	// says so.
                                                	boolean bool11 = equals(this.BuzzInfo, that.BuzzInfo);
                                                	i = false;
                                                	if (bool11) {
                                                		i = true;
                                                	}
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero means "not yet cached", so a message whose combined hash is genuinely 0 repeats the
        // computation on every call.
        if (i == 0)
        {
            int i1 = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            int i2 = ((this.MsgId != null ? this.MsgId.hashCode() : 0) + i1) * 37;
            int i3 = ((this.ClubId != null ? this.ClubId.hashCode() : 0) + i2) * 37;
            int i4 = ((this.Buzzid != null ? this.Buzzid.hashCode() : 0) + i3) * 37;
            int i5 = ((this.OpId != null ? this.OpId.hashCode() : 0) + i4) * 37;
            int i6 = ((this.MsgCode != null ? this.MsgCode.hashCode() : 0) + i5) * 37;
            int i7 = ((this.Timestamp != null ? this.Timestamp.hashCode() : 0) + i6) * 37;
            int i8 = ((this.HasNoti != null ? this.HasNoti.hashCode() : 0) + i7) * 37;
            // Arithmetic is int and wraps silently. With only ClubId = 5 and every other field
            // null, i3 = 185 and i7 = 346719785. i8 = 346719785*37 overflows to -56269843, and the
            // result is -56269843*37 + 0 = -2081984191.
            i = ((this.Noti != null ? this.Noti.hashCode() : 0) + i8) * 37
                    + (this.BuzzInfo != null ? this.BuzzInfo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * A mutable, reusable collector whose public fields mirror the message one-to-one. Every
     * setter returns this for chaining, and nothing is checked before build().
     */
    public static final class Builder extends Message.Builder<ClubBuzzSysMsg>
    {
        public String RequestId;
        public Long MsgId;
        public Integer ClubId;
        public Long Buzzid;
        public Integer OpId;
        public Integer MsgCode;
        public Integer Timestamp;
        public Boolean HasNoti;
        public ByteString Noti;
        public BuzzInfo BuzzInfo;

        public Builder()
        {
        }

        public Builder(ClubBuzzSysMsg param)
        {
            // super(param) runs before the null check, as Java requires. With a null param the
            // builder stays empty, and otherwise all ten references are copied from param.
            super(param);
            if (param == null)
                return;
            this.RequestId = param.RequestId;
            this.MsgId = param.MsgId;
            this.ClubId = param.ClubId;
            this.Buzzid = param.Buzzid;
            this.OpId = param.OpId;
            this.MsgCode = param.MsgCode;
            this.Timestamp = param.Timestamp;
            this.HasNoti = param.HasNoti;
            this.Noti = param.Noti;
            this.BuzzInfo = param.BuzzInfo;
        }

        public final Builder RequestId(String param)
        {
            this.RequestId = param;
            return this;
        }

        public final Builder MsgId(Long param)
        {
            this.MsgId = param;
            return this;
        }

        public final Builder ClubId(Integer param)
        {
            this.ClubId = param;
            return this;
        }

        public final Builder Buzzid(Long param)
        {
            this.Buzzid = param;
            return this;
        }

        public final Builder OpId(Integer param)
        {
            this.OpId = param;
            return this;
        }

        public final Builder MsgCode(Integer param)
        {
            this.MsgCode = param;
            return this;
        }

        public final Builder Timestamp(Integer param)
        {
            this.Timestamp = param;
            return this;
        }

        public final Builder HasNoti(Boolean param)
        {
            this.HasNoti = param;
            return this;
        }

        public final Builder Noti(ByteString param)
        {
            this.Noti = param;
            return this;
        }

        /**
         * The setter shares its name with its parameter's type, which Java allows because method,
         * variable and type names live in separate namespaces.
         */
        public final Builder BuzzInfo(BuzzInfo param)
        {
            this.BuzzInfo = param;
            return this;
        }

        @Override
        public final ClubBuzzSysMsg build()
        {
            // Each call creates a new message from the builder's current fields, so one builder
            // can yield several messages, each reflecting the state at its own build() call.
            return new ClubBuzzSysMsg(this);
        }

    }
}

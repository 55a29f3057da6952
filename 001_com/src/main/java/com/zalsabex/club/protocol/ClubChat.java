/*
 * Immutable Wire protobuf message for a club chat entry: request id, club id, message id, message
 * bytes, two string tags, an int type, option bytes, sender id, an int timestamp and a check-in
 * flag, under tags 1 to 11. Values are gathered on the nested Builder through chainable setters.
 * build() passes the builder to a package-private constructor that reads every field and forwards
 * them to the full constructor, which assigns the finals. equals compares all eleven fields in
 * declaration order, and hashCode combines them with multiplier 37 and caches the result in the
 * inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class ClubChat extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * These DEFAULT_ values are not filled in by any constructor here, so a field never set on the
     * builder is null in the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Long DEFAULT_MSGID = Long.valueOf(0L);
    public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
    public static final String DEFAULT_METATAG = "";
    public static final String DEFAULT_SUBMETATAG = "";
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    /**
     * This is a blank final: it has no initialiser, so the static block at the end of the class
     * must assign it exactly once.
     */
    public static final ByteString DEFAULT_OPTIONS;
    public static final Integer DEFAULT_FROMUSERID = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    /**
     * Like DEFAULT_OPTIONS, this is a blank final assigned only in the static block.
     */
    public static final Boolean DEFAULT_ISCHECKIN;
    /**
     * Tag numbers are the field identities in the encoded bytes; renumbering breaks compatibility
     * with data already written.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag=3, type=Message.Datatype.INT64)
    public final Long MsgId;
    /**
     * Msg and Options are opaque BYTES; equality and hashing use ByteString's own equals and hashCode.
     */
    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString Msg;
    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public final String MetaTag;
    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String SubMetaTag;
    @ProtoField(tag=7, type=Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag=8, type=Message.Datatype.BYTES)
    public final ByteString Options;
    @ProtoField(tag=9, type=Message.Datatype.INT32)
    public final Integer FromUserId;
    @ProtoField(tag=10, type=Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag=11, type=Message.Datatype.BOOL)
    public final Boolean IsCheckIn;
    
    /**
     * Passes a new empty Builder only to satisfy the base class. All eleven values come from the
     * arguments, in the same order as the tags.
     */
    public ClubChat(
    		String requestid, Integer clubid, Long msgid, ByteString msg, 
				String metatag, String submetatag, 
				Integer type, ByteString options, Integer fromuserid, Integer timestamp, 
				Boolean isCheckIn) {
        this(new Builder(), requestid, clubid, msgid, msg, metatag, submetatag, type, options, fromuserid, timestamp, isCheckIn);
    }

    ClubChat(Builder builder, 
    		String requestid, Integer clubid, Long msgid, ByteString msg, 
				String metatag, String submetatag, 
				Integer type, ByteString options, Integer fromuserid, Integer timestamp, 
				Boolean isCheckIn) {
        // super(builder) is the required first statement. The assignments after it copy references
        // as given, with no null handling.
        super(builder); 
        this.RequestId = requestid; 
        this.ClubId = clubid; 
        this.MsgId = msgid; 
        this.Msg = msg; 
        this.MetaTag = metatag; 
        this.SubMetaTag = submetatag; 
        this.Type = type;
        this.Options = options; 
        this.FromUserId = fromuserid; 
        this.Timestamp = timestamp;
        this.IsCheckIn = isCheckIn; 
	}

    ClubChat(Builder source) {
        // Arguments are evaluated from source before delegating, so later changes to the same
        // builder do not affect the built message.
        this(source, source.RequestId, source.ClubId, source.MsgId, source.Msg, 
        		source.MetaTag, source.SubMetaTag,
        		source.Type, source.Options, 
        		source.FromUserId, source.Timestamp,
        		source.IsCheckIn);
    }

    @Override
    public final boolean equals(Object other)
    {
        // A same-reference argument returns true immediately. A null or non-ClubChat argument
        // fails instanceof and returns false. Each nested check is reached only when every earlier
        // field matched.
        boolean i = true;
        if (other != this)
        {
            boolean bool = other instanceof ClubChat;
            i = false;
            if (bool)
            {
                ClubChat that = (ClubChat)other;
                boolean bool2 = equals(this.RequestId, that.RequestId);
                i = false;
                if (bool2)
                {
                    boolean bool3 = equals(this.ClubId, that.ClubId);
                    i = false;
                    if (bool3)
                    {
                        boolean bool4 = equals(this.MsgId, that.MsgId);
                        i = false;
                        if (bool4)
                        {
                            boolean bool5 = equals(this.Msg, that.Msg);
                            i = false;
                            if (bool5)
                            {
                                boolean bool6 = equals(this.MetaTag, that.MetaTag);
                                i = false;
                                if (bool6)
                                {
                                    boolean bool7 = equals(this.SubMetaTag, that.SubMetaTag);
                                    i = false;
                                    if (bool7)
                                    {
                                        boolean bool8 = equals(this.Type, that.Type);
                                        i = false;
                                        if (bool8)
                                        {
                                            // Compared through ByteString's equals, like Msg
                                            // above.
                                            boolean bool9 = equals(this.Options, that.Options);
                                            i = false;
                                            if (bool9)
                                            {
                                                boolean bool10 = equals(this.FromUserId, that.FromUserId);
                                                i = false;
                                                if (bool10)
                                                {
                                                    boolean bool11 = equals(this.Timestamp, that.Timestamp);
                                                    i = false;
                                                    if (bool11)
                                                    {
                                                        // IsCheckIn is a Boolean object, so null, false and
                                                        // true are three distinct values here.
                                                        boolean bool12 = equals(this.IsCheckIn, that.IsCheckIn);
                                                        i = false;
                                                        if (bool12) {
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
        }
        return i;
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero marks "not computed", so a message whose hash works out to 0 recomputes it each
        // time. Example: only Timestamp = 2 and IsCheckIn = true set; every term up to i9 is 0,
        // and i = (2+0)*37 + 1231 = 1305, using Boolean.TRUE's hash of 1231.
        if (i == 0)
        {
            int i1 = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            int i2 = ((this.ClubId != null ? this.ClubId.hashCode() : 0) + i1) * 37;
            int i3 = ((this.MsgId != null ? this.MsgId.hashCode() : 0) + i2) * 37;
            int i4 = ((this.Msg != null ? this.Msg.hashCode() : 0) + i3) * 37;
            int i5 = ((this.MetaTag != null ? this.MetaTag.hashCode() : 0) + i4) * 37;
            int i6 = ((this.SubMetaTag != null ? this.SubMetaTag.hashCode() : 0) + i5) * 37;
            int i7 = ((this.Type != null ? this.Type.hashCode() : 0) + i6) * 37;
            int i8 = ((this.Options != null ? this.Options.hashCode() : 0) + i7) * 37;
            int i9 = ((this.FromUserId != null ? this.FromUserId.hashCode() : 0) + i8) * 37;
            // The last field is added without a final multiply by 37. Products wrap on int
            // overflow rather than failing.
            i = ((this.Timestamp != null ? this.Timestamp.hashCode() : 0) + i9) * 37
                    + (this.IsCheckIn != null ? this.IsCheckIn.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static
    {
        // Both blank finals are assigned here. A static initialiser runs once, during class
        // initialisation, after the field initialisers above it.
        DEFAULT_OPTIONS = ByteString.EMPTY;
        DEFAULT_ISCHECKIN = Boolean.valueOf(false);
    }

    /**
     * Mutable builder whose public fields mirror ClubChat's; setters return this for chaining, and
     * the fields can also be assigned directly.
     */
    public static final class Builder extends Message.Builder<ClubChat>
    {
        public String RequestId;
        public Integer ClubId;
        public Long MsgId;
        public ByteString Msg;
        public String MetaTag;
        public String SubMetaTag;
        public Integer Type;
        public ByteString Options;
        public Integer FromUserId;
        public Integer Timestamp;
        public Boolean IsCheckIn;

        public Builder()
        {
        }

        public Builder(ClubChat param)
        {
            // super(param) must run first. When param is null the early return leaves every field
            // null, and otherwise all eleven references are copied.
            super(param);
            if (param == null)
                return;
            this.RequestId = param.RequestId;
            this.ClubId = param.ClubId;
            this.MsgId = param.MsgId;
            this.Msg = param.Msg;
            this.MetaTag = param.MetaTag;
            this.SubMetaTag = param.SubMetaTag;
            this.Type = param.Type;
            this.Options = param.Options;
            this.FromUserId = param.FromUserId;
            this.Timestamp = param.Timestamp;
            this.IsCheckIn = param.IsCheckIn;
        }

        public final Builder RequestId(String param)
        {
            this.RequestId = param;
            return this;
        }

        public final Builder ClubId(Integer param)
        {
            this.ClubId = param;
            return this;
        }

        public final Builder MsgId(Long param)
        {
            this.MsgId = param;
            return this;
        }

        public final Builder Msg(ByteString param)
        {
            this.Msg = param;
            return this;
        }

        public final Builder MetaTag(String param)
        {
            this.MetaTag = param;
            return this;
        }

        public final Builder SubMetaTag(String param)
        {
            this.SubMetaTag = param;
            return this;
        }

        public final Builder Type(Integer param)
        {
            this.Type = param;
            return this;
        }
        public final Builder Options(ByteString param)
        {
            this.Options = param;
            return this;
        }

        public final Builder FromUserId(Integer param)
        {
            this.FromUserId = param;
            return this;
        }

        public final Builder Timestamp(Integer param)
        {
            this.Timestamp = param;
            return this;
        }

        public final Builder IsCheckIn(Boolean param)
        {
            this.IsCheckIn = param;
            return this;
        }

        @Override
        public final ClubChat build()
        {
            // build() validates nothing and may be called repeatedly; each call snapshots the
            // builder's current fields into a new message.
            return new ClubChat(this);
        }

    }
}

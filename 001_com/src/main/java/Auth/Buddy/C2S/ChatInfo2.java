/*
 * Defines the ChatInfo2 protobuf message, with three REQUIRED fields (int32 UserId, int64 MsgId,
 * bytes Message) and four optional ones (MetaTag, type, Options, SubMetaTag). Its nested Builder
 * gathers values through chained setters or by copying an existing message. Builder.build checks
 * the required fields, then hands the builder to the package-private constructor, which takes each
 * field once, after which the message is fixed. equals and hashCode run over all seven fields in
 * tag order, and hashCode caches its result in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo2 extends Message
{
    /**
     * None of these defaults is applied by the constructor; an unset optional field stays null,
     * and these constants give the value to substitute for it.
     */
    public static final String DEFAULT_METATAG = "";
    public static final String DEFAULT_SUBMETATAG = "";
    public static final Integer DEFAULT_USERID = 0;
    /**
     * MsgId is a Long here, matching its INT64 wire type, unlike the Integer MsgId of ChatInfo.
     */
    public static final Long DEFAULT_MSGID = 0L;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;

    @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.STRING)
    public final String MetaTag;

    @ProtoField(tag = 4, label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.BYTES)
    public final ByteString Message;

    @ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 6, type = com.squareup.wire.Message.Datatype.BYTES)
    public final ByteString Options;

    @ProtoField(tag = 7, type = com.squareup.wire.Message.Datatype.STRING)
    public final String SubMetaTag;

    ChatInfo2(Builder builder)
    {
        super(builder);
        this.UserId = builder.UserId;
        this.MsgId = builder.MsgId;
        this.MetaTag = builder.MetaTag;
        this.Message = builder.Message;
        this.type = builder.type;
        this.Options = builder.Options;
        this.SubMetaTag = builder.SubMetaTag;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChatInfo2))
        {
            return false;
        }
        ChatInfo2 chatInfo2 = (ChatInfo2) obj;
        // Every field takes part, so two messages that differ only in an optional field such as
        // SubMetaTag are unequal.
        return equals(this.UserId, chatInfo2.UserId) && equals(this.MsgId, chatInfo2.MsgId) &&
                equals(this.MetaTag, chatInfo2.MetaTag) && equals(this.Message, chatInfo2.Message) &&
                equals(this.type, chatInfo2.type) && equals(this.Options, chatInfo2.Options) &&
                equals(this.SubMetaTag, chatInfo2.SubMetaTag);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero means not yet cached. The int arithmetic wraps: with only UserId 1 set, each of the
        // six further steps multiplies by 37, giving 37^6 = 2565726409, which wraps to
        // -1729240887.
        if (i == 0)
        {
            i = (this.UserId != null) ? this.UserId.hashCode() : 0;
            i = ((this.MsgId != null) ? this.MsgId.hashCode() : 0) + i * 37;
            i = ((this.MetaTag != null) ? this.MetaTag.hashCode() : 0) + i * 37;
            i = ((this.Message != null) ? this.Message.hashCode() : 0) + i * 37;
            i = ((this.type != null) ? this.type.hashCode() : 0) + i * 37;
            i = ((this.Options != null) ? this.Options.hashCode() : 0) + i * 37;
            i = ((this.SubMetaTag != null) ? this.SubMetaTag.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<ChatInfo2>
    {
        public Integer UserId;
        public Long MsgId;
        public String MetaTag;
        public ByteString Message;
        public Integer type;
        public ByteString Options;
        public String SubMetaTag;

        public Builder()
        {
        }

        /**
         * A null message leaves every field null; otherwise values are shared by reference, which
         * the immutable String, Integer, Long and ByteString types allow.
         */
        public Builder(ChatInfo2 message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.UserId = message.UserId;
            this.MsgId = message.MsgId;
            this.MetaTag = message.MetaTag;
            this.Message = message.Message;
            this.type = message.type;
            this.Options = message.Options;
            this.SubMetaTag = message.SubMetaTag;
        }

        public final Builder UserId(Integer value)
        {
            this.UserId = value;
            return this;
        }

        public final Builder MsgId(Long value)
        {
            this.MsgId = value;
            return this;
        }

        public final Builder MetaTag(String value)
        {
            this.MetaTag = value;
            return this;
        }

        public final Builder Message(ByteString value)
        {
            this.Message = value;
            return this;
        }

        public final Builder type(Integer value)
        {
            this.type = value;
            return this;
        }

        public final Builder Options(ByteString value)
        {
            this.Options = value;
            return this;
        }

        public final Builder SubMetaTag(String value)
        {
            this.SubMetaTag = value;
            return this;
        }

        @Override
        public final ChatInfo2 build()
        {
            // Throws when UserId, MsgId or Message is null; the four optional fields may stay
            // unset.
            checkRequiredFields();
            return new ChatInfo2(this);
        }
    }
}
